/*
 * Writes RefreshAccountQuery's only variable, avatarDimension, as the enum's raw string value
 * under its own name, without opening an object of its own.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.RefreshAccountQuery

/**
 * Variables adapter of RefreshAccountQuery: the avatarDimension enum goes out as its raw value.
 */
object RefreshAccountQuery_VariablesAdapter {
  fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: RefreshAccountQuery) {
    writer.name("avatarDimension")
    writer.value(value.avatarDimension.rawValue)
  }
}
