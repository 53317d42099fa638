/*
 * Models one profile fragment as an immutable value tree: ProfileFields carries the scalar profile
 * fields and three optional nested objects, Avatar, PublicIdentity with its Handle, and
 * PublicIdentityConfiguration, whose OnUPIConfiguration branch nests a HandleConfiguration with
 * two branches of its own. Every class overrides equals, hashCode and toString by hand over all of
 * its properties, so comparing two ProfileFields recurses through the whole tree by content. All
 * properties are val, so a value never changes after ProfileFieldsImpl_ResponseAdapter or other
 * code constructs it, which keeps its hash stable while it sits in a map or set.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Holds one profile's fields. guid and userId are non-null and every other property is nullable,
 * so callers must handle null for each of those.
 */
class ProfileFields(
  val guid: String,
  val userId: String,
  val name: String?,
  val isAccountOwner: Boolean?,
  val isKids: Boolean?,
  val isPinLocked: Boolean?,
  val primaryLanguage: String?,
  val avatar: Avatar?,
  val publicIdentity: PublicIdentity?,
  val publicIdentityConfiguration: PublicIdentityConfiguration?
) : Fragment.Data {
  /**
   * Compares all ten properties in declaration order and returns false at the first mismatch. The
   * nested types define their own equals, so avatar, publicIdentity and
   * publicIdentityConfiguration compare by content, not by reference.
   */
  override fun equals(other: Any?): Boolean {
    // Same-instance shortcut: returns true without comparing any property.
    if (this === other) return true
    // Rejects null and every other type; the smart cast after this check is what lets the lines
    // below read other.guid and the rest.
    if (other !is ProfileFields) return false
    if (guid != other.guid) return false
    if (userId != other.userId) return false
    if (name != other.name) return false
    if (isAccountOwner != other.isAccountOwner) return false
    if (isKids != other.isKids) return false
    if (isPinLocked != other.isPinLocked) return false
    if (primaryLanguage != other.primaryLanguage) return false
    // Kotlin's != on nullable values calls Avatar.equals only when the left side is non-null; two
    // null avatars count as equal, and a null avatar against a non-null one does not.
    if (avatar != other.avatar) return false
    if (publicIdentity != other.publicIdentity) return false
    if (publicIdentityConfiguration != other.publicIdentityConfiguration) return false
    return true
  }

  /**
   * Must use exactly the fields equals uses, or two equal values could hash differently. A null
   * property contributes 0, and Int overflow from repeated multiplying by 31 wraps silently.
   */
  override fun hashCode(): Int {
    // Starts from guid's hash rather than 0 because guid can never be null. A null nested object
    // and a nested object whose own hash is 0 both add 0 here, so a ProfileFields with avatar =
    // null and one with avatar = Avatar(null) hash the same yet are not equal.
    var result = guid.hashCode()
    result = 31 * result + userId.hashCode()
    result = 31 * result + (name?.hashCode() ?: 0)
    result = 31 * result + (isAccountOwner?.hashCode() ?: 0)
    result = 31 * result + (isKids?.hashCode() ?: 0)
    result = 31 * result + (isPinLocked?.hashCode() ?: 0)
    result = 31 * result + (primaryLanguage?.hashCode() ?: 0)
    result = 31 * result + (avatar?.hashCode() ?: 0)
    result = 31 * result + (publicIdentity?.hashCode() ?: 0)
    result = 31 * result + (publicIdentityConfiguration?.hashCode() ?: 0)
    return result
  }

  /**
   * Builds the text from every property, so nested values print through their own toString, for
   * example avatar=Avatar(url=null) for an avatar without a url versus avatar=null for an absent
   * avatar.
   */
  override fun toString(): String =
      "ProfileFields(guid=$guid, userId=$userId, name=$name, isAccountOwner=$isAccountOwner, isKids=$isKids, isPinLocked=$isPinLocked, primaryLanguage=$primaryLanguage, avatar=$avatar, publicIdentity=$publicIdentity, publicIdentityConfiguration=$publicIdentityConfiguration)"

  /**
   * Wraps a single nullable url; since ProfileFields.avatar can itself be null, "no avatar" and
   * "avatar with no url" are two distinct states that equals tells apart.
   */
  class Avatar(
    val url: String?
  ) {
    /**
     * Compares only url after the identity and type checks; a null url equals another null url.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Avatar) return false
      if (url != other.url) return false
      return true
    }

    /**
     * A null url hashes to 0, so every Avatar without a url shares one hash.
     */
    override fun hashCode(): Int = url?.hashCode() ?: 0

    override fun toString(): String = "Avatar(url=$url)"
  }

  /**
   * Holds a nullable Handle, so equality and hashing delegate one level further down into Handle.
   */
  class PublicIdentity(
    val handle: Handle?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PublicIdentity) return false
      if (handle != other.handle) return false
      return true
    }

    /**
     * Returns the handle's hash unchanged, so PublicIdentity(null) and
     * PublicIdentity(Handle(null)) both hash to 0 while equals still keeps them apart.
     */
    override fun hashCode(): Int = handle?.hashCode() ?: 0

    override fun toString(): String = "PublicIdentity(handle=$handle)"

    /**
     * Innermost identity object: a single nullable fullHandle string, compared and hashed
     * directly.
     */
    class Handle(
      val fullHandle: String?
    ) {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Handle) return false
        if (fullHandle != other.fullHandle) return false
        return true
      }

      override fun hashCode(): Int = fullHandle?.hashCode() ?: 0

      override fun toString(): String = "Handle(fullHandle=$fullHandle)"
    }
  }

  /**
   * __typename is part of equality and hash, so two values with the same branch data but different
   * type names are not equal. onUPIConfiguration and onFeatureUnavailable are independent nullable
   * fields, and both may be null.
   */
  class PublicIdentityConfiguration(
    val __typename: String,
    val onUPIConfiguration: OnUPIConfiguration?,
    val onFeatureUnavailable: OnFeatureUnavailable?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PublicIdentityConfiguration) return false
      if (__typename != other.__typename) return false
      if (onUPIConfiguration != other.onUPIConfiguration) return false
      if (onFeatureUnavailable != other.onFeatureUnavailable) return false
      return true
    }

    /**
     * Worked example with both branches null: if __typename hashes to h, the result goes h, then
     * 31h, then 961h, all in wrapping Int arithmetic.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onUPIConfiguration?.hashCode() ?: 0)
      result = 31 * result + (onFeatureUnavailable?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "PublicIdentityConfiguration(__typename=$__typename, onUPIConfiguration=$onUPIConfiguration, onFeatureUnavailable=$onFeatureUnavailable)"

    /**
     * Filled in only when the parent's type condition matched; it holds one nullable
     * HandleConfiguration whose equality is checked by content.
     */
    class OnUPIConfiguration(
      val handleConfiguration: HandleConfiguration?
    ) {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnUPIConfiguration) return false
        if (handleConfiguration != other.handleConfiguration) return false
        return true
      }

      /**
       * Delegates straight to handleConfiguration, with null giving 0.
       */
      override fun hashCode(): Int = handleConfiguration?.hashCode() ?: 0

      override fun toString(): String = "OnUPIConfiguration(handleConfiguration=$handleConfiguration)"

      /**
       * Follows the same pattern as PublicIdentityConfiguration: __typename is non-null and the
       * two branch fields are nullable. All three take part in equals and hashCode.
       */
      class HandleConfiguration(
        val __typename: String,
        val onUPIHandleConfiguration: OnUPIHandleConfiguration?,
        val onFeatureConfigurationUnavailable: OnFeatureConfigurationUnavailable?
      ) {
        override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is HandleConfiguration) return false
          if (__typename != other.__typename) return false
          if (onUPIHandleConfiguration != other.onUPIHandleConfiguration) return false
          if (onFeatureConfigurationUnavailable != other.onFeatureConfigurationUnavailable) return false
          return true
        }

        /**
         * Same three-step fold as PublicIdentityConfiguration.hashCode: the typename hash, then
         * each branch folded in with 31, absent branches adding 0.
         */
        override fun hashCode(): Int {
          var result = __typename.hashCode()
          result = 31 * result + (onUPIHandleConfiguration?.hashCode() ?: 0)
          result = 31 * result + (onFeatureConfigurationUnavailable?.hashCode() ?: 0)
          return result
        }

        override fun toString(): String =
            "HandleConfiguration(__typename=$__typename, onUPIHandleConfiguration=$onUPIHandleConfiguration, onFeatureConfigurationUnavailable=$onFeatureConfigurationUnavailable)"

        /**
         * Holds only a nullable reason. Although OnFeatureUnavailable has the same shape, the is
         * check in each equals keeps instances of the two classes from ever being equal.
         */
        class OnFeatureConfigurationUnavailable(
          val reason: String?
        ) {
          override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnFeatureConfigurationUnavailable) return false
            if (reason != other.reason) return false
            return true
          }

          override fun hashCode(): Int = reason?.hashCode() ?: 0

          override fun toString(): String = "OnFeatureConfigurationUnavailable(reason=$reason)"
        }

        /**
         * Values are stored as given. Nothing here checks that handleMinLength is not above
         * handleMaxLength or that handlePattern is a valid pattern.
         */
        class OnUPIHandleConfiguration(
          val handleMinLength: Int?,
          val handleMaxLength: Int?,
          val handlePattern: String?,
          val isHandleRequired: Boolean
        ) {
          /**
           * Checks the three nullable values first and the non-null isHandleRequired last; a
           * mismatch in any one returns false.
           */
          override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnUPIHandleConfiguration) return false
            if (handleMinLength != other.handleMinLength) return false
            if (handleMaxLength != other.handleMaxLength) return false
            if (handlePattern != other.handlePattern) return false
            if (isHandleRequired != other.isHandleRequired) return false
            return true
          }

          /**
           * Example: min 3, max null, pattern null, required true gives 3, then 93, then 2883,
           * then 2883 * 31 + 1 = 89374.
           */
          override fun hashCode(): Int {
            var result = handleMinLength?.hashCode() ?: 0
            result = 31 * result + (handleMaxLength?.hashCode() ?: 0)
            result = 31 * result + (handlePattern?.hashCode() ?: 0)
            // The Boolean folds in as 1 or 0 rather than through Boolean.hashCode().
            result = 31 * result + (if (isHandleRequired) 1 else 0)
            return result
          }

          override fun toString(): String =
              "OnUPIHandleConfiguration(handleMinLength=$handleMinLength, handleMaxLength=$handleMaxLength, handlePattern=$handlePattern, isHandleRequired=$isHandleRequired)"
        }
      }
    }

    /**
     * Holds only a nullable reason; it is set as PublicIdentityConfiguration.onFeatureUnavailable
     * when that branch's type condition matched.
     */
    class OnFeatureUnavailable(
      val reason: String?
    ) {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnFeatureUnavailable) return false
        if (reason != other.reason) return false
        return true
      }

      override fun hashCode(): Int = reason?.hashCode() ?: 0

      override fun toString(): String = "OnFeatureUnavailable(reason=$reason)"
    }
  }
}
