/*
 * Writes the SubmitStatsBatchMutation variable statsArray as a JSON array of input objects. The
 * list adapter writes the array brackets, obj opens and closes each element, and
 * StatValueInputAdapter fills in statDefinitionName, statValue and idempotentKey for that element.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation
import com.netflix.nfgsdk.internal.graphql.data.b.NGPStat_SubmitStatValueInput

/**
 * Variables adapter of SubmitStatsBatchMutation: statsArray is a list of NGPStat_SubmitStatValueInput objects.
 */
object SubmitStatsBatchMutation_VariablesAdapter {
  fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SubmitStatsBatchMutation) {
    writer.name("statsArray")
    // Example: two inputs become an array of two objects, each holding the three keys in the same
    // order.
    StatValueInputAdapter.obj().list().toJson(writer, customScalarAdapters, value.statsArray)
  }

  object StatValueInputAdapter : Adapter<NGPStat_SubmitStatValueInput> {
    /**
     * Input objects are only sent, so parsing one throws IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NGPStat_SubmitStatValueInput =
        throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NGPStat_SubmitStatValueInput) {
      writer.name("statDefinitionName")
      StringAdapter.toJson(writer, customScalarAdapters, value.statDefinitionName)
      writer.name("statValue")
      // statValue is written through AnyAdapter, which turns whatever value it holds, such as a
      // string, number, boolean, map or list, into the matching JSON.
      AnyAdapter.toJson(writer, customScalarAdapters, value.statValue)
      writer.name("idempotentKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.idempotentKey)
    }
  }
}
