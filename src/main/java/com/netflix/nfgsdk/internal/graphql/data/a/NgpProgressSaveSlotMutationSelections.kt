/*
 * Describes the ngpProgress_saveSlot call as Apollo compiled selections: its nested input argument
 * and the fields read back. The top-level field builds one data input object from four operation
 * variables and selects __saveSlotSelections, which branches on __typename into three outcomes. A
 * conflict error carries an optional current snapshot. A success carries the saved slot with its
 * client id and a required snapshot. A validation error carries an optional description. Both
 * snapshot paths end in the shared DirectDownloadEvent fragment selections, so a change there
 * affects the conflict and success results alike.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.NGPProgress_Slot
import com.netflix.nfgsdk.internal.graphql.data.b.InputKind
import com.netflix.nfgsdk.internal.graphql.data.b.Logger
import com.netflix.nfgsdk.internal.graphql.data.b.addJsonSerializerToJson
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.fragment.c.DirectDownloadEvent

/**
 * Compiled selection set of the ngpProgress_saveSlot mutation.
 */
object NgpProgressSaveSlotMutationSelections {
  /**
   * Selected under the nullable currentSnapshot of a conflict error. The __typename field lets the
   * parser decide whether the NGPProgress_Snapshot fragment applies. Object properties initialize
   * top to bottom, so each list must be declared above any list that nests it, or it would be read
   * as null.
   */
  private val __snapshotSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = canSendEvent.JSONException.AuthFailureError().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPProgress_Snapshot",
      possibleTypes = listOf("NGPProgress_Snapshot")
    ).selections(DirectDownloadEvent.selections).build()
  )

  /**
   * currentSnapshot is nullable here, unlike the one inside a successful save's slot.
   */
  private val __currentSnapshotList: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currentSnapshot",
      type = InputKind.JSONException.NoConnectionError()
    ).selections(__snapshotSelections).build()
  )

  /**
   * Same selections as __snapshotSelections, but nested under the non-null currentSnapshot of a
   * successful save.
   */
  private val __currentSnapshotSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = canSendEvent.JSONException.AuthFailureError().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPProgress_Snapshot",
      possibleTypes = listOf("NGPProgress_Snapshot")
    ).selections(DirectDownloadEvent.selections).build()
  )

  /**
   * Fields read from the slot of a successful save. Both are declared non-null, so a success is
   * expected to report the slot's client id and its current snapshot. currentSnapshot uses the
   * same type as in the conflict branch, here wrapped in notNull.
   */
  private val __slotSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "slotClientId",
      type = Logger.ParseError.AuthFailureError().notNull()
    ).build(),
    CompiledField.Builder(
      name = "currentSnapshot",
      type = InputKind.JSONException.NoConnectionError().notNull()
    ).selections(__currentSnapshotSelections).build()
  )

  /**
   * Success branch: the non-null slot field wraps __slotSelections, so that list must be declared
   * above this one.
   */
  private val __slotList: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "slot",
      type = NGPProgress_Slot.type.notNull()
    ).selections(__slotSelections).build()
  )

  /**
   * Validation-error branch: description is nullable, so a failed validation may arrive without
   * any text to show.
   */
  private val __description: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "description",
      type = canSendEvent.JSONException.AuthFailureError()
    ).build()
  )

  /**
   * The result is one of three types, and only the fragment whose typeCondition matches the
   * returned __typename is read.
   */
  private val __saveSlotSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = canSendEvent.JSONException.AuthFailureError().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPProgress_SlotConflictError",
      possibleTypes = listOf("NGPProgress_SlotConflictError")
    ).selections(__currentSnapshotList).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPProgress_SaveSlotSuccess",
      possibleTypes = listOf("NGPProgress_SaveSlotSuccess")
    ).selections(__slotList).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPProgress_ValidationError",
      possibleTypes = listOf("NGPProgress_ValidationError")
    ).selections(__description).build()
  )

  /**
   * The input object maps operation variables onto differently named input fields: slotName fills
   * slotClientId, snapShotId fills currentSnapshotId and crc fills crc32. base64Data is nested one
   * level down under data. These variable names must match the operation's declared variables.
   * Java callers reach this list through ParseError().
   */
  @JvmStatic
  @get:JvmName("ParseError")
  val saveSlot: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpProgress_saveSlot",
      type = addJsonSerializerToJson.NetworkError.ParseError()
    ).arguments(listOf(
      CompiledArgument(
        name = "data",
        value = mapOf<String, Any>(
          "slotClientId" to CompiledVariable("slotName"),
          "currentSnapshotId" to CompiledVariable("snapShotId"),
          "crc32" to CompiledVariable("crc"),
          "data" to mapOf<String, Any>(
            "base64Data" to CompiledVariable("base64Data")
          )
        )
      )
    )
    ).selections(__saveSlotSelections).build()
  )
}
