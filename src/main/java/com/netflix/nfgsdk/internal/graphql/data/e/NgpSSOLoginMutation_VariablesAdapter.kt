/*
 * Writes the login mutation's variables in a fixed order into a JSON object that the caller has
 * opened: ssoToken as a string, avatarDimension as its enum's raw string, and locale as a string
 * that may be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation

/**
 * Variables adapter of the NgpSSOLogin mutation.
 */
object NgpSSOLoginMutation_VariablesAdapter {
  fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpSSOLoginMutation) {
    writer.name("ssoToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.ssoToken)
    writer.name("avatarDimension")
    // The enum is written directly through its rawValue, with no adapter.
    writer.value(value.avatarDimension.rawValue)
    writer.name("locale")
    // A null locale is still written, as JSON null, rather than left out.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.locale)
  }
}
