/*
 * Parses the SubmitStatsBatchMutation response, a list of stat submission results, and writes it
 * back. The inner adapter named JSONException reads the required ngpStat_submitStatValues array.
 * Each element of that array goes through SubmitStatValueAdapter, which reads __typename, rewinds,
 * and passes the same object to SubmitStatOutcomeAdapters.SubmitStatOutcomeAdapter for the
 * fragment fields. obj(true) buffers each element so that the rewind can work.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SubmitStatOutcomeAdapters

/**
 * Response adapters of SubmitStatsBatchMutation.
 */
class SubmitStatsBatchMutation_ResponseAdapter {
  object JSONException {
    object JSONException : Adapter<SubmitStatsBatchMutation.Data> {
      private val RESPONSE_NAMES: List<String> = listOf("ngpStat_submitStatValues")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitStatsBatchMutation.Data {
        var ngpStat_submitStatValues: List<SubmitStatsBatchMutation.Data.NgpStat_submitStatValue>? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // Example: an array of three objects gives a list of three entries in the same order;
            // neither the list nor its elements are nullable here.
            0 -> ngpStat_submitStatValues = SubmitStatValueAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // A response without the array throws NullPointerException.
        return SubmitStatsBatchMutation.Data(ngpStat_submitStatValues!!)
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SubmitStatsBatchMutation.Data) {
        writer.name("ngpStat_submitStatValues")
        SubmitStatValueAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.ngpStat_submitStatValues)
      }
    }

    object SubmitStatValueAdapter : Adapter<SubmitStatsBatchMutation.Data.NgpStat_submitStatValue> {
      private val RESPONSE_NAMES: List<String> = listOf("__typename")

      /**
       * Each call sees one buffered array element, never the whole array.
       */
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitStatsBatchMutation.Data.NgpStat_submitStatValue {
        var __typename: String? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // check fails with IllegalStateException when the element has no __typename, and the
        // rewind then lets the outcome adapter read the element from its first field.
        check(__typename != null) { "__typename was not found" }
        reader.rewind()
        // The outcome fragment is read for every element, whatever its typename.
        val statOutcome = SubmitStatOutcomeAdapters.SubmitStatOutcomeAdapter.fromJson(reader, customScalarAdapters)
        return SubmitStatsBatchMutation.Data.NgpStat_submitStatValue(__typename, statOutcome)
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SubmitStatsBatchMutation.Data.NgpStat_submitStatValue) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Outcome fields are written flat after __typename into the element object that obj
        // opened.
        SubmitStatOutcomeAdapters.SubmitStatOutcomeAdapter.toJson(writer, customScalarAdapters, value.statOutcome)
      }
    }
  }
}
