/*
 * Reads and writes the JSON response of the push-consent revocation mutation. AuthFailureError
 * reads the required revokePushConsent object, RevokePushConsentAdapter reads its optional infos
 * array, and InfoAdapter reads the optional success flag of each element. None of these objects is
 * buffered, because no __typename branching happens and each object is read once, straight
 * through.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation

/**
 * Response adapters of NgpRevokePushConsentMutation.
 */
class NgpRevokePushConsentMutation_ResponseAdapter {
  object NoConnectionError {
    object AuthFailureError : Adapter<NgpRevokePushConsentMutation.Data> {
      private val RESPONSE_NAMES: List<String> = listOf("revokePushConsent")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpRevokePushConsentMutation.Data {
        var revokePushConsent: NgpRevokePushConsentMutation.Data.RevokePushConsent? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // obj() without buffering is enough here, because the nested object is read in a
            // single pass.
            0 -> revokePushConsent = RevokePushConsentAdapter.obj().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // revokePushConsent is required: if the key is missing, the !! throws
        // NullPointerException.
        return NgpRevokePushConsentMutation.Data(revokePushConsent!!)
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpRevokePushConsentMutation.Data) {
        writer.name("revokePushConsent")
        RevokePushConsentAdapter.obj().toJson(writer, customScalarAdapters, value.revokePushConsent)
      }
    }

    object RevokePushConsentAdapter : Adapter<NgpRevokePushConsentMutation.Data.RevokePushConsent> {
      private val RESPONSE_NAMES: List<String> = listOf("infos")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpRevokePushConsentMutation.Data.RevokePushConsent {
        var infos: List<NgpRevokePushConsentMutation.Data.RevokePushConsent.Info?>? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // The adapter chain reads from the inside out. infos may be null, and when present it
            // is an array whose elements may each be null; for example, [{"success":true}, null]
            // gives a two-item list with a null second item.
            0 -> infos = InfoAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // A missing infos key gives the same null as a JSON null.
        return NgpRevokePushConsentMutation.Data.RevokePushConsent(infos)
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpRevokePushConsentMutation.Data.RevokePushConsent) {
        writer.name("infos")
        InfoAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.infos)
      }
    }

    object InfoAdapter : Adapter<NgpRevokePushConsentMutation.Data.RevokePushConsent.Info> {
      private val RESPONSE_NAMES: List<String> = listOf("success")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpRevokePushConsentMutation.Data.RevokePushConsent.Info {
        var success: Boolean? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // success is kept as given, so true, false and null stay distinct; a missing key also
            // gives null.
            0 -> success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return NgpRevokePushConsentMutation.Data.RevokePushConsent.Info(success)
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpRevokePushConsentMutation.Data.RevokePushConsent.Info) {
        writer.name("success")
        // A null success is written as JSON null rather than left out.
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      }
    }
  }
}
