/*
 * Reads and writes the data of NgpCreateSSOTokenMutation, whose only field is the createSSOToken
 * string; the adapter is nested inside the NetworkError object, and toJson writes the one key that
 * fromJson reads.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpCreateSSOTokenMutation

/**
 * Response adapter of NgpCreateSSOTokenMutation.
 */
class NgpCreateSSOTokenMutation_ResponseAdapter {
  object NetworkError {
    object AuthFailureError : Adapter<NgpCreateSSOTokenMutation.Data> {
      private val RESPONSE_NAMES: List<String> = listOf("createSSOToken")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpCreateSSOTokenMutation.Data {
        var createSSOToken: String? = null
        // selectName returns the index of the next key found in RESPONSE_NAMES and skips keys it
        // does not know; it returns -1 when the object ends, which takes the else branch and
        // leaves the loop.
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> createSSOToken = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // createSSOToken is required: if the key never appeared, the non-null assertion throws a
        // NullPointerException and no Data is built.
        return NgpCreateSSOTokenMutation.Data(createSSOToken!!)
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpCreateSSOTokenMutation.Data) {
        writer.name("createSSOToken")
        StringAdapter.toJson(writer, customScalarAdapters, value.createSSOToken)
      }
    }
  }
}
