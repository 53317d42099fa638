/*
 * Describes the mutation that removes a save slot, along with the typed result it returns. Apollo
 * builds the request from document(), name() and id(), writes slotName and snapShotId through the
 * variables adapter, and decodes the response into Data with the adapter from adapter(), guided by
 * rootField(). The result nests as Data, then NgpProgress_deleteSlot with one on* branch per
 * result type, and CurrentSnapshot wraps the shared snapshot fragment. Every class hand-writes
 * equals, hashCode and toString over all of its constructor values, so two results with the same
 * content compare equal.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.Snapshot

/**
 * Mutation that deletes the slot named by slotName. snapShotId is sent as currentSnapshotId and
 * may be null, which matches the optional ID variable in the document.
 */
@Suppress("NAME_SHADOWING")
class NgpProgressDeleteSlotMutation(
  val slotName: String,
  val snapShotId: String?,
) : Mutation<NgpProgressDeleteSlotMutation.Data> {
  /**
   * This id and OPERATION_DOCUMENT describe the same operation, so edit them together.
   */
  override fun id(): String = OPERATION_ID

  /**
   * Must equal the operation name declared in OPERATION_DOCUMENT.
   */
  override fun name(): String = "NgpProgressDeleteSlot"

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The adapter receives this whole instance. The keys it writes must match the $slotName and
    // $snapShotId variables in OPERATION_DOCUMENT, not the server argument names slotClientId and
    // currentSnapshotId.
    com.netflix.nfgsdk.internal.graphql.data.e.NgpProgressDeleteSlotMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() makes the Data adapter read the response's data object and build the nested result
   * classes.
   */
  override fun adapter(): Adapter<Data> =
    com.netflix.nfgsdk.internal.graphql.data.e.NgpProgressDeleteSlotMutation_ResponseAdapter.Data.obj()

  /**
   * This selection tree must describe the same fields as OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.netflix.nfgsdk.internal.graphql.data.b.getSession.ParseError.NoConnectionError()
  ) 
      .selections(
        selections = com.netflix.nfgsdk.internal.graphql.data.a.DeleteSlotProgress.selections
      ).build()

  /**
   * Equality uses both constructor values. Two requests for the same slot are equal only when
   * their snapShotId also matches, and two null ids count as a match.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpProgressDeleteSlotMutation) return false

    if (slotName != other.slotName) return false
    if (snapShotId != other.snapShotId) return false

    return true
  }

  /**
   * Combines fields in the same order equals compares them. A null snapShotId contributes 0.
   */
  override fun hashCode(): Int {
    var result = slotName.hashCode()
    // Example: with snapShotId null the result is 31 times the hash of slotName. With an id s, the
    // hash of s is added to that. Int multiplication wraps silently on overflow.
    result = 31 * result + (snapShotId?.hashCode() ?: 0)
    return result
  }

  /**
   * Both values are printed as they are, so a null snapShotId appears as null.
   */
  override fun toString(): String =
    "NgpProgressDeleteSlotMutation(slotName=$slotName, snapShotId=$snapShotId)"

  companion object {
    /**
     * id() returns this fixed string. It is not computed from OPERATION_DOCUMENT at runtime, so an
     * edit to the document does not update it.
     */
    const val OPERATION_ID: String = "e666ba0b541f5d98a953fa380c1cdc3f786a6be786773c426ed3d3e48f54a284"
    /**
     * The result has three outcomes. A conflict returns the current snapshot through the snapshot
     * fragment, a success returns the slot id and last snapshot id, and a validation failure
     * returns a description.
     */
    val OPERATION_DOCUMENT: String =
      "mutation NgpProgressDeleteSlot(${'$'}slotName: ID!, ${'$'}snapShotId: ID) { ngpProgress_deleteSlot(data: { slotClientId: ${'$'}slotName currentSnapshotId: ${'$'}snapShotId } ) { __typename ... on NGPProgress_SlotConflictError { currentSnapshot { __typename ...snapshot } } ... on NGPProgress_DeleteSlotSuccess { slotClientId lastSnapshotId } ... on NGPProgress_ValidationError { description } } }  fragment snapshot on NGPProgress_Snapshot { id createTimestamp directDownload { base64Data } }"
  }

  /**
   * The response root. ngpProgress_deleteSlot is nullable, so callers handle a null result before
   * looking at any branch.
   */
  class Data(
    val ngpProgress_deleteSlot: NgpProgress_deleteSlot?
  ) : Mutation.Data {
    /**
     * Only the single nullable field is compared, so two Data values with null results are equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (ngpProgress_deleteSlot != other.ngpProgress_deleteSlot) return false

      return true
    }

    override fun hashCode(): Int {
      // A null result hashes to 0, which agrees with equals treating two nulls as equal.
      return ngpProgress_deleteSlot?.hashCode() ?: 0
    }

    override fun toString(): String =
      "Data(ngpProgress_deleteSlot=$ngpProgress_deleteSlot)"
  }

  /**
   * The on* field whose inline fragment matches __typename is filled and the others stay null.
   * Check __typename or the nulls instead of assuming success.
   */
  class NgpProgress_deleteSlot(
    val __typename: String,
    val onNGPProgress_SlotConflictError: OnNGPProgress_SlotConflictError?,
    val onNGPProgress_DeleteSlotSuccess: OnNGPProgress_DeleteSlotSuccess?,
    val onNGPProgress_ValidationError: OnNGPProgress_ValidationError?
  ) {
    /**
     * __typename and all three branches must agree. A branch that is null on both sides compares
     * equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpProgress_deleteSlot) return false

      if (__typename != other.__typename) return false
      if (onNGPProgress_SlotConflictError != other.onNGPProgress_SlotConflictError) return false
      if (onNGPProgress_DeleteSlotSuccess != other.onNGPProgress_DeleteSlotSuccess) return false
      if (onNGPProgress_ValidationError != other.onNGPProgress_ValidationError) return false

      return true
    }

    override fun hashCode(): Int {
      // __typename is folded in first, then the three branches in declaration order, and each null
      // branch adds 0. Example: for a success with typename hash h and success hash s, the value
      // is ((h*31 + 0)*31 + s)*31 + 0.
      var result = __typename.hashCode()
      result = 31 * result + (onNGPProgress_SlotConflictError?.hashCode() ?: 0)
      result = 31 * result + (onNGPProgress_DeleteSlotSuccess?.hashCode() ?: 0)
      result = 31 * result + (onNGPProgress_ValidationError?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
      "NgpProgress_deleteSlot(__typename=$__typename, onNGPProgress_SlotConflictError=$onNGPProgress_SlotConflictError, onNGPProgress_DeleteSlotSuccess=$onNGPProgress_DeleteSlotSuccess, onNGPProgress_ValidationError=$onNGPProgress_ValidationError)"
  }

  /**
   * Both ids are non-null, so a success payload lacking either field cannot be built.
   */
  class OnNGPProgress_DeleteSlotSuccess(
    val slotClientId: String,
    val lastSnapshotId: String
  ) {
    /**
     * Both ids take part, so two success results for the same slot differ when their
     * lastSnapshotId differs.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPProgress_DeleteSlotSuccess) return false

      if (slotClientId != other.slotClientId) return false
      if (lastSnapshotId != other.lastSnapshotId) return false

      return true
    }

    override fun hashCode(): Int {
      var result = slotClientId.hashCode()
      result = 31 * result + lastSnapshotId.hashCode()
      return result
    }

    override fun toString(): String =
      "OnNGPProgress_DeleteSlotSuccess(slotClientId=$slotClientId, lastSnapshotId=$lastSnapshotId)"
  }

  /**
   * The conflict branch. currentSnapshot is nullable even here, so a conflict may arrive without a
   * snapshot.
   */
  class OnNGPProgress_SlotConflictError(
    val currentSnapshot: CurrentSnapshot?
  ) {
    /**
     * Equality follows currentSnapshot alone, so two conflicts without a snapshot are equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPProgress_SlotConflictError) return false

      if (currentSnapshot != other.currentSnapshot) return false

      return true
    }

    override fun hashCode(): Int {
      return currentSnapshot?.hashCode() ?: 0
    }

    override fun toString(): String =
      "OnNGPProgress_SlotConflictError(currentSnapshot=$currentSnapshot)"
  }

  /**
   * This is the validation-failure branch. description is nullable, so a failure can arrive with
   * no text.
   */
  class OnNGPProgress_ValidationError(
    val description: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPProgress_ValidationError) return false

      if (description != other.description) return false

      return true
    }

    /**
     * Kotlin's nullable hashCode gives 0 for a null description, so equal instances still hash
     * equally.
     */
    override fun hashCode(): Int {
      return description.hashCode()
    }

    override fun toString(): String = "OnNGPProgress_ValidationError(description=$description)"
  }

  /**
   * Holds the snapshot fragment together with the __typename that the document requests alongside
   * the spread.
   */
  class CurrentSnapshot(
    val __typename: String,
    val snapshot: Snapshot
  ) {
    /**
     * Equality needs the same __typename and an equal Snapshot fragment value. Snapshot's own
     * equals decides the second check.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CurrentSnapshot) return false

      if (__typename != other.__typename) return false
      if (snapshot != other.snapshot) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + snapshot.hashCode()
      return result
    }

    override fun toString(): String = "CurrentSnapshot(__typename=$__typename, snapshot=$snapshot)"
  }
}
