/*
 * Holds the compiled selection tree for the `ngpProgress_slot` query, built as nested private
 * lists from the leaves up to `rootSelections`. Because an object's properties are initialized in
 * declaration order, each list must be declared after every list it refers to, or it would capture
 * null. The result branches on `__typename` into a slot or a validation-error shape, and the
 * slot's snapshot reuses the field list of `DirectDownloadEvent`.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.InputKind
import com.netflix.nfgsdk.internal.graphql.data.b.addStringToJson

/**
 * Compiled selection sets for the `ngpProgress_slot` query.
 */
public object ProgressQuery {
  /**
   * Any snapshot fields beyond `__typename` come only from `DirectDownloadEvent.selections`,
   * applied when the type is `NGPProgress_Snapshot`.
   */
  private val snapshotSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError().notNull()
  ).build(),
      CompiledFragment.Builder(
      typeCondition = "NGPProgress_Snapshot",
      possibleTypes = listOf(
          "NGPProgress_Snapshot"
      )
  ).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.c.DirectDownloadEvent.selections).build())

  /**
   * `currentSnapshot` nests `snapshotSelections`, so that list has to be declared above this one.
   */
  private val slotSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "slotClientId",
      type = com.netflix.nfgsdk.internal.graphql.data.b.Logger.ParseError.AuthFailureError().notNull()
  ).build(),
      CompiledField.Builder(
      name = "currentSnapshot",
      type = InputKind.JSONException.NoConnectionError().notNull()
  ).selections(snapshotSelections).build())

  private val validationErrorSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "description",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError()
  ).build())

  /**
   * The `__typename` value chooses which of the two inline fragments applies; a validation error
   * exposes only the nullable `description`.
   */
  private val progressSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError().notNull()
  ).build(),
      CompiledFragment.Builder(
      typeCondition = "NGPProgress_Slot",
      possibleTypes = listOf(
          "NGPProgress_Slot"
      )
  ).selections(slotSelections).build(),
      CompiledFragment.Builder(
      typeCondition = "NGPProgress_ValidationError",
      possibleTypes = listOf(
          "NGPProgress_ValidationError"
      )
  ).selections(validationErrorSelections).build())

  /**
   * The argument is named `slotClientId`, but its value is bound to the operation variable
   * `slotName`, so callers must supply `slotName`.
   */
  private val rootSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "ngpProgress_slot",
      type = addStringToJson.JSONException.NetworkError()
  ).arguments(listOf(CompiledArgument(
      name = "slotClientId",
      value = CompiledVariable("slotName")
  ))).selections(progressSelections).build())

  @JvmStatic
  public fun selections(): List<CompiledSelection> = rootSelections
}
