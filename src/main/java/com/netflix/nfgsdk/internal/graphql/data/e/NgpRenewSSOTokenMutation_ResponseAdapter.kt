/*
 * Reads and writes the JSON response of the SSO-token renewal mutation. The top adapter reads the
 * renewSSOToken object, which may be null, through a buffered reader. RenewSSOTokenAdapter reads
 * __typename first, rewinds, and then lets each type-specific adapter re-read the same object when
 * __typename matches its type, so at most one branch is filled. NotRenewedAdapter passes its
 * reason string to ReasonAdapter, which maps it to CompactConsolidatedLoggingEnvelope. Writing
 * reverses this path and puts __typename and the filled branch's fields into one flat object.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpRenewSSOTokenMutation
import com.netflix.nfgsdk.internal.graphql.data.b.CompactConsolidatedLoggingEnvelope

/**
 * Response adapters of NgpRenewSSOTokenMutation.
 */
class NgpRenewSSOTokenMutation_ResponseAdapter {
  object ParseError {
    /**
     * Reads fields until selectName returns no further known name, skipping unknown keys. A
     * missing renewSSOToken key leaves the field null, the same as a JSON null.
     */
    object JSONException : Adapter<NgpRenewSSOTokenMutation.Data> {
      private val RESPONSE_NAMES: List<String> = listOf("renewSSOToken")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpRenewSSOTokenMutation.Data {
        var renewSSOToken: NgpRenewSSOTokenMutation.RenewSSOToken? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // obj(true) buffers the whole object, so RenewSSOTokenAdapter can rewind it and read
            // it more than once. nullable() turns a JSON null into null before that happens.
            0 -> renewSSOToken = RenewSSOTokenAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return NgpRenewSSOTokenMutation.Data(renewSSOToken)
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpRenewSSOTokenMutation.Data) {
        writer.name("renewSSOToken")
        // The same wrapper chain writes JSON null for a null value; otherwise it opens an object
        // around the fields that RenewSSOTokenAdapter writes.
        RenewSSOTokenAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.renewSSOToken)
      }
    }

    /**
     * Needs a buffered reader, because it scans the object once for __typename and then rewinds it
     * for each candidate type.
     */
    object RenewSSOTokenAdapter : Adapter<NgpRenewSSOTokenMutation.RenewSSOToken> {
      private val RESPONSE_NAMES: List<String> = listOf("__typename")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpRenewSSOTokenMutation.RenewSSOToken {
        var __typename: String? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // A response without __typename fails here with IllegalStateException, because the choice
        // of branch depends on it.
        check(__typename != null) { "__typename was not found" }
        // Returns to the start of the object, so the branch adapter sees every field, including
        // fields that came before __typename.
        reader.rewind()
        // Example: __typename "SSOTokenRenewed" fills onSSOTokenRenewed and leaves
        // onSSOTokenNotRenewed null. An unknown type name leaves both branches null but keeps the
        // name.
        val onSSOTokenRenewed = if (possibleTypes("SSOTokenRenewed").evaluate(customScalarAdapters.variables(), __typename)) RenewedAdapter.fromJson(reader, customScalarAdapters) else null
        // Rewinds again, because the previous branch adapter may have consumed the object.
        reader.rewind()
        val onSSOTokenNotRenewed = if (possibleTypes("SSOTokenNotRenewed").evaluate(customScalarAdapters.variables(), __typename)) NotRenewedAdapter.fromJson(reader, customScalarAdapters) else null
        return NgpRenewSSOTokenMutation.RenewSSOToken(__typename, onSSOTokenRenewed, onSSOTokenNotRenewed)
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpRenewSSOTokenMutation.RenewSSOToken) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Branch fields are written into the same object as __typename, with no nested object of
        // their own.
        value.onSSOTokenRenewed?.let { RenewedAdapter.toJson(writer, customScalarAdapters, it) }
        value.onSSOTokenNotRenewed?.let { NotRenewedAdapter.toJson(writer, customScalarAdapters, it) }
      }
    }

    object RenewedAdapter : Adapter<NgpRenewSSOTokenMutation.OnSSOTokenRenewed> {
      private val RESPONSE_NAMES: List<String> = listOf("ssoToken")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpRenewSSOTokenMutation.OnSSOTokenRenewed {
        var ssoToken: String? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> ssoToken = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // A renewed result without ssoToken throws NullPointerException here.
        return NgpRenewSSOTokenMutation.OnSSOTokenRenewed(ssoToken!!)
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpRenewSSOTokenMutation.OnSSOTokenRenewed) {
        writer.name("ssoToken")
        StringAdapter.toJson(writer, customScalarAdapters, value.ssoToken)
      }
    }

    object NotRenewedAdapter : Adapter<NgpRenewSSOTokenMutation.OnSSOTokenNotRenewed> {
      private val RESPONSE_NAMES: List<String> = listOf("reason")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpRenewSSOTokenMutation.OnSSOTokenNotRenewed {
        var reason: CompactConsolidatedLoggingEnvelope? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // reason may be missing or null; in both cases the result holds null.
            0 -> reason = ReasonAdapter.nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return NgpRenewSSOTokenMutation.OnSSOTokenNotRenewed(reason)
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpRenewSSOTokenMutation.OnSSOTokenNotRenewed) {
        writer.name("reason")
        ReasonAdapter.nullable().toJson(writer, customScalarAdapters, value.reason)
      }
    }

    object ReasonAdapter : Adapter<CompactConsolidatedLoggingEnvelope> {
      /**
       * nullable() in NotRenewedAdapter handles a JSON null before this point, so the !! only sees
       * a present string, which fromRawValue then maps.
       */
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompactConsolidatedLoggingEnvelope =
          CompactConsolidatedLoggingEnvelope.fromRawValue(reader.nextString()!!)

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CompactConsolidatedLoggingEnvelope) {
        // Writes rawValue, which is the string form that fromRawValue reads.
        writer.value(value.rawValue)
      }
    }
  }
}
