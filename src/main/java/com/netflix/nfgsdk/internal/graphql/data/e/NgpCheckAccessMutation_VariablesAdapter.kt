/*
 * Writes the two variables of NgpCheckAccessMutation, ngpToken and gamerAccessToken, as named JSON
 * fields in a fixed order.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpCheckAccessMutation

/**
 * Variables adapter of NgpCheckAccessMutation.
 */
object NgpCheckAccessMutation_VariablesAdapter {
  /**
   * Both values go through NullableStringAdapter, so a null token is written as an explicit JSON
   * null. The method writes only name/value pairs and never opens or closes an object itself.
   */
  fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpCheckAccessMutation) {
    writer.name("ngpToken")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.ngpToken)
    writer.name("gamerAccessToken")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.gamerAccessToken)
  }
}
