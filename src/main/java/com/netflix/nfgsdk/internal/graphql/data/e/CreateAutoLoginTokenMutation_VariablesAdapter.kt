/*
 * Serializes the only variable of CreateAutoLoginTokenMutation, tokenScope, by writing the enum's
 * rawValue string rather than the Kotlin constant, so the server receives the raw enum text.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.CreateAutoLoginTokenMutation

/**
 * Variables adapter of CreateAutoLoginTokenMutation: the tokenScope enum goes out as its raw value.
 */
object CreateAutoLoginTokenMutation_VariablesAdapter {
  fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CreateAutoLoginTokenMutation) {
    writer.name("tokenScope")
    writer.value(value.tokenScope.rawValue)
  }
}
