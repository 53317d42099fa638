/*
 * Describes the query that reads one save slot by its client id, along with the typed result it
 * returns. Apollo forms the request from document(), name() and id(), writes slotName through
 * NgpProgressReadSlotQuery_VariablesAdapter, and decodes the response into Data with the adapter
 * from adapter(), following the tree from rootField(). Data holds NgpProgress_slot, whose
 * __typename picks either OnNGPProgress_Slot with its CurrentSnapshot or
 * OnNGPProgress_ValidationError. All classes define equals, hashCode and toString over every
 * constructor value.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.GameTextLocale
import com.netflix.nfgsdk.internal.graphql.data.e.NgpProgressReadSlotQuery_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.Snapshot

/**
 * Read-only query for one slot. Unlike the delete mutation, it takes no snapshot id.
 */
@Suppress("NAME_SHADOWING")
class NgpProgressReadSlotQuery(
  val slotName: String,
) : Query<NgpProgressReadSlotQuery.Data> {
  /**
   * This id and OPERATION_DOCUMENT describe the same query, so change them together.
   */
  override fun id(): String = OPERATION_ID

  /**
   * Must equal the operation name declared in OPERATION_DOCUMENT.
   */
  override fun name(): String = "NgpProgressReadSlot"

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // slotName is the only variable. It fills the required $slotName: ID! in the document, which
    // is passed on to the server as slotClientId.
    NgpProgressReadSlotQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() makes the Data adapter read the response's data object and build the nested classes.
   */
  override fun adapter(): Adapter<Data> =
    com.netflix.nfgsdk.internal.graphql.data.e.NgpProgressReadSlotQuery_ResponseAdapter.Data.obj()

  /**
   * This selection tree must describe the same fields as OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = GameTextLocale.NoConnectionError.JSONException()
  ) 
      .selections(
        selections = com.netflix.nfgsdk.internal.graphql.data.a.ProgressQuery.selections()
      ).build()

  /**
   * Two queries are equal exactly when they name the same slot, because slotName is their only
   * value.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpProgressReadSlotQuery) return false

    if (slotName != other.slotName) return false

    return true
  }

  /**
   * Only slotName's hash is used, which is consistent with equals comparing only slotName.
   */
  override fun hashCode(): Int {
    return slotName.hashCode()
  }

  override fun toString(): String = "NgpProgressReadSlotQuery(slotName=$slotName)"

  companion object {
    /**
     * id() returns this fixed string. It is not derived from OPERATION_DOCUMENT at runtime, so it
     * does not follow edits to the query text.
     */
    const val OPERATION_ID: String = "ebd40a03fa717905589e0e8c51f3082fbe067ea0660dfc2a25a3a2d339eaa53d"
    /**
     * Only two outcomes exist: the slot itself or a validation error. There is no conflict branch
     * for reads.
     */
    val OPERATION_DOCUMENT: String =
      "query NgpProgressReadSlot(${'$'}slotName: ID!) { ngpProgress_slot(slotClientId: ${'$'}slotName) { __typename ... on NGPProgress_Slot { slotClientId currentSnapshot { __typename ...snapshot } } ... on NGPProgress_ValidationError { description } } }  fragment snapshot on NGPProgress_Snapshot { id createTimestamp directDownload { base64Data } }"
  }

  /**
   * ngpProgress_slot is nullable, so a null result must be handled before any branch is read.
   */
  class Data(
    val ngpProgress_slot: NgpProgress_slot?
  ) : Query.Data {
    /**
     * A null result on both sides counts as equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (ngpProgress_slot != other.ngpProgress_slot) return false

      return true
    }

    override fun hashCode(): Int {
      return ngpProgress_slot?.hashCode() ?: 0
    }

    override fun toString(): String = "Data(ngpProgress_slot=$ngpProgress_slot)"
  }

  /**
   * __typename selects the branch. NGPProgress_Slot fills onNGPProgress_Slot and
   * NGPProgress_ValidationError fills onNGPProgress_ValidationError. Any other typename leaves
   * both null.
   */
  class NgpProgress_slot(
    val __typename: String,
    val onNGPProgress_Slot: OnNGPProgress_Slot?,
    val onNGPProgress_ValidationError: OnNGPProgress_ValidationError?
  ) {
    /**
     * __typename and both branches must match. A branch that is null on both sides compares equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpProgress_slot) return false

      if (__typename != other.__typename) return false
      if (onNGPProgress_Slot != other.onNGPProgress_Slot) return false
      if (onNGPProgress_ValidationError != other.onNGPProgress_ValidationError) return false

      return true
    }

    /**
     * Example: a slot result with typename hash h and slot hash s gives (h*31 + s)*31 + 0. The
     * validation branch is null there and adds 0.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onNGPProgress_Slot?.hashCode() ?: 0)
      result = 31 * result + (onNGPProgress_ValidationError?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
      "NgpProgress_slot(__typename=$__typename, onNGPProgress_Slot=$onNGPProgress_Slot, onNGPProgress_ValidationError=$onNGPProgress_ValidationError)"
  }

  /**
   * Unlike the delete mutation's conflict branch, currentSnapshot is non-null here, so a slot
   * result always carries a snapshot.
   */
  class OnNGPProgress_Slot(
    val slotClientId: String,
    val currentSnapshot: CurrentSnapshot
  ) {
    /**
     * Two results are equal only when both the slot id and the snapshot holder match, so reads of
     * the same slot at two snapshots differ.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPProgress_Slot) return false

      if (slotClientId != other.slotClientId) return false
      if (currentSnapshot != other.currentSnapshot) return false

      return true
    }

    override fun hashCode(): Int {
      var result = slotClientId.hashCode()
      result = 31 * result + currentSnapshot.hashCode()
      return result
    }

    override fun toString(): String =
      "OnNGPProgress_Slot(slotClientId=$slotClientId, currentSnapshot=$currentSnapshot)"
  }

  /**
   * This is the validation-failure branch. description may be null, so a failure can arrive with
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
     * A null description hashes to 0 through Kotlin's nullable hashCode, which keeps this
     * consistent with equals.
     */
    override fun hashCode(): Int {
      return description.hashCode()
    }

    override fun toString(): String = "OnNGPProgress_ValidationError(description=$description)"
  }

  /**
   * Same shape as the delete mutation's snapshot holder but a separate type, so values cannot be
   * passed between the two operations.
   */
  class CurrentSnapshot(
    val __typename: String,
    val snapshot: Snapshot
  ) {
    /**
     * __typename and the Snapshot fragment are compared, and Snapshot's own equals decides the
     * second check.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CurrentSnapshot) return false

      if (__typename != other.__typename) return false
      if (snapshot != other.snapshot) return false

      return true
    }

    /**
     * __typename and then snapshot are folded in with factor 31, the same two fields that equals
     * compares.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + snapshot.hashCode()
      return result
    }

    override fun toString(): String = "CurrentSnapshot(__typename=$__typename, snapshot=$snapshot)"
  }
}
