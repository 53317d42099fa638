/*
 * Writes the variables of NgpRegisterPushConsentMutation, pushDeviceToken and appVersion, as two
 * required string fields into the request's variables object, and refuses to read them back.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpRegisterPushConsentMutation

/**
 * Variables adapter of NgpRegisterPushConsentMutation.
 */
object RegisterPushConsentVariablesAdapter : Adapter<NgpRegisterPushConsentMutation> {
  /**
   * Variables are only sent, so parsing them throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpRegisterPushConsentMutation =
      throw IllegalStateException("Input type used in output position")

  /**
   * Writes bare name and value pairs, so the caller must have opened the surrounding object, and
   * both values go through StringAdapter as non-null strings.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpRegisterPushConsentMutation) {
    writer.name("pushDeviceToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.pushDeviceToken)
    writer.name("appVersion")
    StringAdapter.toJson(writer, customScalarAdapters, value.appVersion)
  }
}
