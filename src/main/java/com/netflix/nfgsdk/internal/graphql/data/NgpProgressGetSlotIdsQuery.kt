/*
 * Reads every progress slot, giving each slot's client id and the id of its current snapshot. The
 * operation takes no variables, so serializeVariables writes nothing and only the response adapter
 * does any work. That adapter, NgpProgress_slotsQuery_ResponseAdapter.Data, builds Data,
 * NgpProgress_slot and CurrentSnapshot from the JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.GameTextLocale
import com.netflix.nfgsdk.internal.graphql.data.e.NgpProgressGetSlotIdsQuery_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnQuerType", "LocalVariableName", "REDUNDANT_PROJECTION", "RemoveRedundantBackticks", "SENSELESS_COMPARISON")
/**
 * This is a plain class with no constructor parameters, not a data class, so two instances compare
 * equal only if they are the same object.
 */
class NgpProgressGetSlotIdsQuery() : Query<NgpProgressGetSlotIdsQuery.Data> {
  override fun name(): String = "NgpProgressGetSlotIds"

  override fun id(): String = "a0a7ce45a6819bfa80189e8bd148a258da1f053a3dd9bb85814fe54905fbd5da"

  override fun document(): String = "query NgpProgressGetSlotIds { ngpProgress_slots { slotClientId currentSnapshot { id } } }"

  /**
   * The body is empty because the document declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = NgpProgressGetSlotIdsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      "data",
      GameTextLocale.NoConnectionError.JSONException()
    )
        .selections(com.netflix.nfgsdk.internal.graphql.data.a.ProgressSlots.selections)
        .build()
  }

  /**
   * The list, slotClientId, currentSnapshot and its id are all non-null types, unlike the nullable
   * lists in the other operations, so callers do not need null checks on them.
   */
  data class Data(
    val ngpProgress_slots: List<NgpProgress_slot>
  ) : Query.Data

  data class NgpProgress_slot(
    val slotClientId: String,
    val currentSnapshot: CurrentSnapshot
  )

  data class CurrentSnapshot(
    val id: String
  )

  companion object
}
