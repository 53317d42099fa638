/*
 * Defines the mutation that marks achievements as read and the classes its reply is read into.
 * Apollo takes the text, id and name from the companion constants, writes the input list through
 * serializeVariables, and reads the reply through adapter() into Data, a list with one outcome per
 * result. Each outcome carries __typename plus at most one filled branch: success, unknown
 * achievement or locked achievement. All the classes compare by value with hand-written equals and
 * hashCode.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.NGPAchievement_MarkAsReadInput
import java.io.IOException

/**
 * The suppressions only quiet naming, qualifier and unused-member warnings; behaviour is
 * unchanged.
 */
@Suppress(
  "RedundantVisibilityModifier",
  "RemoveRedundantQualifierName",
  "SpellCheckingInspection",
  "PropertyName",
  "LocalVariableName",
  "EnumEntryName",
  "ClassName",
  "unused",
)
/**
 * Mutation markAchievementsAsRead. input is declared [NGPAchievement_MarkAsReadInput!]!, so
 * neither the list nor any element may be null.
 */
public class MarkAchievementsAsReadMutation(
  public val input: List<NGPAchievement_MarkAsReadInput>,
) : Mutation<MarkAchievementsAsReadMutation.Data> {
  /**
   * Returns the companion constant and does not depend on input.
   */
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writing the variables is delegated. The list must be written under the name $input used in
    // OPERATION_DOCUMENT.
    com.netflix.nfgsdk.internal.graphql.data.e.MarkAchievementsAsReadMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the adapter so the response data is read as a JSON object.
   */
  public override fun adapter(): Adapter<Data> = com.netflix.nfgsdk.internal.graphql.data.e.MarkAchievementsAsReadMutation_ResponseAdapter.Data.obj()

  /**
   * This mutation root uses getSession.NoConnectionError() as its type, unlike the GameTextLocale
   * types used by the queries in this package.
   */
  public override fun rootField(): CompiledField {
    // These selections mirror the three inline fragments of OPERATION_DOCUMENT and must be kept in
    // step with it.
    return CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.b.getSession.NoConnectionError())
      .selections(com.netflix.nfgsdk.internal.graphql.data.a.MarkAchievementsAsReadMutationSelections.selections())
      .build()
  }

  /**
   * The reference check comes first and skips the list comparison when both sides are the same
   * object.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MarkAchievementsAsReadMutation) return false

    // List equality is element-wise and ordered, so the same inputs in another order make an
    // unequal mutation.
    if (input != other.input) return false

    return true
  }

  /**
   * Follows the List hash contract, so an empty input list hashes to 1.
   */
  public override fun hashCode(): Int = input.hashCode()

  public override fun toString(): String = "MarkAchievementsAsReadMutation(input=$input)"

  /**
   * The result list is non-null. Each element is one outcome, and its __typename decides which
   * branch is set.
   */
  public class Data(public val ngpAchievement_unlockedMarkAsRead: List<NgpAchievement_unlockedMarkAsRead>) : Mutation.Data {
    /**
     * Outcome lists are compared element by element, in order.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
  
      if (ngpAchievement_unlockedMarkAsRead != other.ngpAchievement_unlockedMarkAsRead) return false
  
      return true
    }
  
    /**
     * An empty outcome list hashes to 1 under the List contract.
     */
    public override fun hashCode(): Int = ngpAchievement_unlockedMarkAsRead.hashCode()
  
    public override fun toString(): String = "Data(ngpAchievement_unlockedMarkAsRead=$ngpAchievement_unlockedMarkAsRead)"
  }

  /**
   * At most one of the three on... fields matches __typename and the others are null. All three
   * are null for a type that none of the fragments names.
   */
  public class NgpAchievement_unlockedMarkAsRead(
    public val __typename: String,
    /**
     * Fields specific to the NGPAchievement_MarkAsReadSuccess type
     */
    public val onNGPAchievement_MarkAsReadSuccess: MarkAsReadSuccess?,
    /**
     * Fields specific to the NGPAchievement_UnknownAchievementError type
     */
    public val onNGPAchievement_UnknownAchievementError: UnknownAchievementError?,
    /**
     * Fields specific to the NGPAchievement_AchievementLockedError type
     */
    public val onNGPAchievement_AchievementLockedError: AchievementLockedError?,
  ) {
    /**
     * All four fields must match, so two outcomes with the same __typename but different branch
     * contents are not equal.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpAchievement_unlockedMarkAsRead) return false
  
      if (__typename != other.__typename) return false
      if (onNGPAchievement_MarkAsReadSuccess != other.onNGPAchievement_MarkAsReadSuccess) return false
      if (onNGPAchievement_UnknownAchievementError != other.onNGPAchievement_UnknownAchievementError) return false
      if (onNGPAchievement_AchievementLockedError != other.onNGPAchievement_AchievementLockedError) return false
  
      return true
    }
  
    /**
     * Fields are folded in declaration order with factor 31. With all three branches null, the
     * result is __typename.hashCode() * 29791 (31 cubed).
     */
    public override fun hashCode(): Int =
      ((__typename.hashCode() * 31 + (onNGPAchievement_MarkAsReadSuccess?.hashCode() ?: 0)) * 31 +
        (onNGPAchievement_UnknownAchievementError?.hashCode() ?: 0)) * 31 +
        (onNGPAchievement_AchievementLockedError?.hashCode() ?: 0)
  
    /**
     * Prints every branch, with an empty branch shown as null.
     */
    public override fun toString(): String = "NgpAchievement_unlockedMarkAsRead(__typename=$__typename, onNGPAchievement_MarkAsReadSuccess=$onNGPAchievement_MarkAsReadSuccess, onNGPAchievement_UnknownAchievementError=$onNGPAchievement_UnknownAchievementError, onNGPAchievement_AchievementLockedError=$onNGPAchievement_AchievementLockedError)"
  }

  /**
   * This class has the same fields as UnknownAchievementError, but equals checks the class, so
   * instances of the two are never equal.
   */
  public class AchievementLockedError(
    public val achievementName: String,
    /**
     * Optional error message.
     */
    public val message: String?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AchievementLockedError) return false
  
      if (achievementName != other.achievementName) return false
      if (message != other.message) return false
  
      return true
    }
  
    /**
     * Example: an achievementName hashing to 3 with a null message gives 3 * 31 + 0 = 93.
     */
    public override fun hashCode(): Int = achievementName.hashCode() * 31 + (message?.hashCode() ?: 0)
  
    /**
     * Labelled OnNGPAchievement_AchievementLockedError, the field-style name, so logs show that
     * label rather than the class name.
     */
    public override fun toString(): String = "OnNGPAchievement_AchievementLockedError(achievementName=$achievementName, message=$message)"
  }

  /**
   * readAt is typed Any, so its equality and hash depend on whatever runtime value the adapter
   * produced for it.
   */
  public class MarkAsReadSuccess(
    public val achievementName: String,
    /**
     * Idempotency key of the mark-as-read operation.
     */
    public val idempotentKey: String,
    /**
     * The time the achievement was marked as read.
     */
    public val readAt: Any,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is MarkAsReadSuccess) return false
  
      if (achievementName != other.achievementName) return false
      if (idempotentKey != other.idempotentKey) return false
      if (readAt != other.readAt) return false
  
      return true
    }
  
    /**
     * Example: hashes 1, 2 and 3 for the three fields give (1 * 31 + 2) * 31 + 3 = 1026.
     */
    public override fun hashCode(): Int = (achievementName.hashCode() * 31 + idempotentKey.hashCode()) * 31 + readAt.hashCode()
  
    /**
     * Labelled with the OnNGPAchievement_ prefix, like its sibling outcome classes.
     */
    public override fun toString(): String = "OnNGPAchievement_MarkAsReadSuccess(achievementName=$achievementName, idempotentKey=$idempotentKey, readAt=$readAt)"
  }

  /**
   * Same shape as AchievementLockedError: achievementName is always present and message may be
   * null.
   */
  public class UnknownAchievementError(
    public val achievementName: String,
    public val message: String?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is UnknownAchievementError) return false
  
      if (achievementName != other.achievementName) return false
      if (message != other.message) return false
  
      return true
    }
  
    /**
     * Example: an achievementName hashing to 4 and a message hashing to 6 give 4 * 31 + 6 = 130.
     */
    public override fun hashCode(): Int = achievementName.hashCode() * 31 + (message?.hashCode() ?: 0)
  
    /**
     * The label is OnNGPAchievement_UnknownAchievementError, not the class name.
     */
    public override fun toString(): String = "OnNGPAchievement_UnknownAchievementError(achievementName=$achievementName, message=$message)"
  }

  public companion object {
    /**
     * Only the fields selected here are read into the classes above. Adding one needs matching
     * constructor parameters, adapter handling and selections.
     */
    public const val OPERATION_DOCUMENT: String =
        "mutation markAchievementsAsRead(\$input: [NGPAchievement_MarkAsReadInput!]!) { ngpAchievement_unlockedMarkAsRead(input: \$input) { __typename ... on NGPAchievement_MarkAsReadSuccess { achievementName idempotentKey readAt } ... on NGPAchievement_UnknownAchievementError { achievementName message } ... on NGPAchievement_AchievementLockedError { achievementName message } } }"

    /**
     * Returned by id(). Must be regenerated whenever OPERATION_DOCUMENT changes.
     */
    public const val OPERATION_ID: String =
        "e589f6fe91c160ec81ad5ea0a5c772feb217523ac711d0d9a4811e6ff401593e"

    /**
     * Matches the lowercase name after the mutation keyword in OPERATION_DOCUMENT, so the two must
     * change together.
     */
    public const val OPERATION_NAME: String = "markAchievementsAsRead"
  }
}
