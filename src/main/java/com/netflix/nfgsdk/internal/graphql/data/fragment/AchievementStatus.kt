/*
 * Represents an achievement's status fragment as a type name plus two optional variants, one for
 * unlocked and one for locked achievements. The response adapter fills onNGPAchievement_Unlocked
 * only when __typename is NGPAchievement_Unlocked and onNGPAchievement_Locked only for
 * NGPAchievement_Locked, so at most one is non-null and both are null for any other type.
 * Equality, hashing and toString cover the type name and both variants, delegating to the nested
 * classes.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Value type with field-by-field equality; either nested part may be null.
 */
public class AchievementStatus(
  public val __typename: String,
  public val onNGPAchievement_Unlocked: OnNGPAchievement_Unlocked?,
  public val onNGPAchievement_Locked: OnNGPAchievement_Locked?
) : Fragment.Data {
  /**
   * Two statuses that both lack either variant are equal exactly when their type names match.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AchievementStatus) return false

    if (__typename != other.__typename) return false
    if (onNGPAchievement_Unlocked != other.onNGPAchievement_Unlocked) return false
    if (onNGPAchievement_Locked != other.onNGPAchievement_Locked) return false

    return true
  }

  public override fun hashCode(): Int {
    // Null parts add 0, so equal instances always hash alike, matching equals.
    var _hashCode = __typename.hashCode()
    // Example: a __typename hash of 3, a null Unlocked part and a Locked hash of 1 give
    // 31*(31*3+0)+1 = 2884.
    _hashCode = 31 * _hashCode + (onNGPAchievement_Unlocked?.hashCode() ?: 0)
    _hashCode = 31 * _hashCode + (onNGPAchievement_Locked?.hashCode() ?: 0)
    return _hashCode
  }

  /**
   * Null variants print as the word null through the string templates.
   */
  public override fun toString(): String {
    var _toString = "AchievementStatus("
    _toString += "__typename=$__typename, "
    _toString += "onNGPAchievement_Unlocked=$onNGPAchievement_Unlocked, "
    _toString += "onNGPAchievement_Locked=$onNGPAchievement_Locked"
    _toString += ")"
    return _toString
  }

  /**
   * Set only for the NGPAchievement_Locked type; its adapter requires isHidden to be present.
   */
  public class OnNGPAchievement_Locked(
    public val isHidden: Boolean
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPAchievement_Locked) return false

      if (isHidden != other.isHidden) return false

      return true
    }

    public override fun hashCode(): Int {
      // Mirrors Boolean.hashCode in spirit: true gives 1, false gives 0.
      var _hashCode = if (isHidden) 1 else 0
      return _hashCode
    }

    public override fun toString(): String {
      var _toString = "OnNGPAchievement_Locked("
      _toString += "isHidden=$isHidden"
      _toString += ")"
      return _toString
    }
  }

  /**
   * Both timestamps are untyped, so equality depends on the runtime values' own equals; a string
   * and a number never compare equal.
   */
  public class OnNGPAchievement_Unlocked(
    public val unlockedAt: Any,
    public val markedReadAt: Any?
  ) {
    /**
     * unlockedAt is never null, while a null markedReadAt matches only another null.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPAchievement_Unlocked) return false

      if (unlockedAt != other.unlockedAt) return false
      if (markedReadAt != other.markedReadAt) return false

      return true
    }

    public override fun hashCode(): Int {
      // With markedReadAt null, the hash is 31 times unlockedAt's hash plus 0.
      var _hashCode = unlockedAt.hashCode()
      _hashCode = 31 * _hashCode + (markedReadAt?.hashCode() ?: 0)
      return _hashCode
    }

    public override fun toString(): String {
      var _toString = "OnNGPAchievement_Unlocked("
      _toString += "unlockedAt=$unlockedAt, "
      _toString += "markedReadAt=$markedReadAt"
      _toString += ")"
      return _toString
    }
  }
}
