/*
 * Writes the appData variable of AllocateSyntheticTestsMutation as a JSON object built from
 * SyntheticAllocationPayload. Each of the payload's four fields is Optional, and only Present
 * fields get a key, so Absent fields are left out instead of being sent as null. Reading the
 * payload back is refused.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation
import com.netflix.nfgsdk.internal.graphql.data.b.SyntheticAllocationPayload

/**
 * Variables adapter of AllocateSyntheticTestsMutation: appData is a SyntheticAllocationPayload
 * object whose absent fields are left out.
 */
object AllocateSyntheticTestsMutation_VariablesAdapter {
  fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AllocateSyntheticTestsMutation) {
    writer.name("appData")
    PayloadAdapter.obj().toJson(writer, customScalarAdapters, value.appData)
  }

  object PayloadAdapter : Adapter<SyntheticAllocationPayload> {
    /**
     * The payload is input only, so any attempt to parse it throws an IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SyntheticAllocationPayload =
        throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SyntheticAllocationPayload) {
      if (value.appVersion is Optional.Present) {
        writer.name("appVersion")
        // The key is written before the value, and the optional string adapter then writes the
        // contained string.
        StringAdapter.optional().toJson(writer, customScalarAdapters, value.appVersion)
      }
      if (value.appVersionState is Optional.Present) {
        writer.name("appVersionState")
        // appVersionState is an enum: getOrThrow unwraps it and its rawValue is written as a plain
        // string. The Present check just above ensures that getOrThrow finds a value.
        writer.value(value.appVersionState.getOrThrow().rawValue)
      }
      if (value.osVersion is Optional.Present) {
        writer.name("osVersion")
        StringAdapter.optional().toJson(writer, customScalarAdapters, value.osVersion)
      }
      if (value.sdkVersion is Optional.Present) {
        writer.name("sdkVersion")
        StringAdapter.optional().toJson(writer, customScalarAdapters, value.sdkVersion)
      }
    }
  }
}
