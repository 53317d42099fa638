/*
 * Parses the response of NgpRegisterPushConsentMutation and writes it back. Data reads the
 * required registerPushConsent object, which holds an optional infos list. InfoAdapter reads each
 * element of that list into a nullable success flag. None of these adapters rewind, so plain obj
 * wrappers that read each object once are enough.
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
import com.netflix.nfgsdk.internal.graphql.data.NgpRegisterPushConsentMutation

/**
 * Response adapters of NgpRegisterPushConsentMutation.
 */
object RegisterPushConsentResponseAdapter {
  object Data : Adapter<NgpRegisterPushConsentMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("registerPushConsent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpRegisterPushConsentMutation.Data {
      var registerPushConsent: NgpRegisterPushConsentMutation.RegisterPushConsent? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj opens and closes the registerPushConsent object around RegisterPushConsentAdapter,
          // which reads only the fields inside it.
          0 -> registerPushConsent = RegisterPushConsentAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // registerPushConsent is required, and a response lacking it throws NullPointerException.
      return NgpRegisterPushConsentMutation.Data(registerPushConsent!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpRegisterPushConsentMutation.Data) {
      writer.name("registerPushConsent")
      RegisterPushConsentAdapter.obj().toJson(writer, customScalarAdapters, value.registerPushConsent)
    }
  }

  object RegisterPushConsentAdapter : Adapter<NgpRegisterPushConsentMutation.RegisterPushConsent> {
    private val RESPONSE_NAMES: List<String> = listOf("infos")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpRegisterPushConsentMutation.RegisterPushConsent {
      var infos: List<NgpRegisterPushConsentMutation.Info>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Example: infos null gives null, infos [] gives an empty list, and infos
          // [{"success":true}] gives one Info with success true.
          0 -> infos = InfoAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // infos missing from the object also leaves it null.
      return NgpRegisterPushConsentMutation.RegisterPushConsent(infos)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpRegisterPushConsentMutation.RegisterPushConsent) {
      writer.name("infos")
      // A null infos is written as an explicit JSON null.
      InfoAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.infos)
    }
  }

  object InfoAdapter : Adapter<NgpRegisterPushConsentMutation.Info> {
    private val RESPONSE_NAMES: List<String> = listOf("success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpRegisterPushConsentMutation.Info {
      var success: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or missing success leaves Info.success null instead of failing.
          0 -> success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpRegisterPushConsentMutation.Info(success)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpRegisterPushConsentMutation.Info) {
      writer.name("success")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
