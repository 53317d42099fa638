/*
 * Parses the RefreshAccountQuery response into its model and writes it back. The adapter named
 * JSONException reads the top-level account field through AccountAdapter inside a buffered object.
 * Buffering lets AccountAdapter read __typename first, rewind, and hand the whole object to
 * AccountFieldsImpl_ResponseAdapter.AccountFieldsAdapter for the fragment fields. Writing mirrors
 * this: __typename first, then the fragment fields flat in the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.RefreshAccountQuery

/**
 * Response adapters of RefreshAccountQuery.
 */
class RefreshAccountQuery_ResponseAdapter {
  object State {
    object JSONException : Adapter<RefreshAccountQuery.Data> {
      private val RESPONSE_NAMES: List<String> = listOf("account")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RefreshAccountQuery.Data {
        var account: RefreshAccountQuery.Account? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // A JSON null, or a missing account field, leaves account null in Data.
            0 -> account = AccountAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return RefreshAccountQuery.Data(account)
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: RefreshAccountQuery.Data) {
        writer.name("account")
        AccountAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.account)
      }
    }

    /**
     * Its fromJson needs a rewindable reader, which the obj(true) wrapper above provides.
     */
    object AccountAdapter : Adapter<RefreshAccountQuery.Account> {
      private val RESPONSE_NAMES: List<String> = listOf("__typename")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RefreshAccountQuery.Account {
        var __typename: String? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // check throws IllegalStateException if the object carried no __typename.
        check(__typename != null) { "__typename was not found" }
        // Returns to the start of the buffered object so the fragment adapter sees every field,
        // including those read past while looking for __typename.
        reader.rewind()
        // The fragment is read for every typename, with no possibleTypes check.
        val accountFields = com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFieldsImpl_ResponseAdapter.AccountFieldsAdapter.fromJson(reader, customScalarAdapters)
        return RefreshAccountQuery.Account(__typename, accountFields)
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: RefreshAccountQuery.Account) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Fragment fields are written flat after __typename into the object opened by obj.
        com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFieldsImpl_ResponseAdapter.AccountFieldsAdapter.toJson(writer, customScalarAdapters, value.accountFields)
      }
    }
  }
}
