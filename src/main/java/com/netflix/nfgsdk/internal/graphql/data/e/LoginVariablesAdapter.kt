/*
 * Writes the variables of NgpLoginMutation as JSON: credentials as a nested object from
 * CredentialsAdapter, then recaptchaResult and avatarDimension. Both adapters only write; their
 * fromJson always throws IllegalStateException, because these are input types.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginMutation
import com.netflix.nfgsdk.internal.graphql.data.b.LoginCredentials

/**
 * Variables adapter of NgpLoginMutation. recaptchaResult goes through the input adapter b.d.NetworkError.
 */
object LoginVariablesAdapter : Adapter<NgpLoginMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginMutation =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpLoginMutation) {
    writer.name("credentials")
    // obj() without buffering is enough here, because writing an input object never needs a
    // rewind.
    CredentialsAdapter.obj().toJson(writer, customScalarAdapters, value.credentials)
    writer.name("recaptchaResult")
    // recaptchaResult may be null; nullable() then writes an explicit JSON null instead of calling
    // the object adapter.
    com.netflix.nfgsdk.internal.graphql.data.b.d.NetworkError.obj().nullable().toJson(writer, customScalarAdapters, value.recaptchaResult)
    writer.name("avatarDimension")
    // avatarDimension is written directly as its rawValue string, with no adapter in between.
    writer.value(value.avatarDimension.rawValue)
  }

  /**
   * Writes the login credentials as a nested object: userLoginId and password always, countryCode
   * only when present.
   */
  object CredentialsAdapter : Adapter<LoginCredentials> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginCredentials =
        throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LoginCredentials) {
      writer.name("userLoginId")
      StringAdapter.toJson(writer, customScalarAdapters, value.userLoginId)
      writer.name("password")
      StringAdapter.toJson(writer, customScalarAdapters, value.password)
      // countryCode is an Optional: when it is Absent the name is left out entirely, while
      // Present(null) still writes the name with a JSON null.
      if (value.countryCode is Optional.Present) {
        writer.name("countryCode")
        NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.countryCode)
      }
    }
  }
}
