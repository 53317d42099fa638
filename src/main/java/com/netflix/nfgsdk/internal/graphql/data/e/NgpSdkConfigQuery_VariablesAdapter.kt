/*
 * Writes the SDK-config query's params variable. A null params is written as JSON null; otherwise
 * ParamsAdapter writes androidParams, and AndroidParamsAdapter writes the device fields inside it.
 * Each input field is an Optional: Absent fields are left out of the JSON entirely, while Present
 * fields are written even when they hold null. Both adapters only write, and their fromJson always
 * throws, because these input objects are only sent and never read back.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery
import com.netflix.nfgsdk.internal.graphql.data.b.NGPSdkConfigParams
import com.netflix.nfgsdk.internal.graphql.data.b.NGPAndroidSdkConfigParams

/**
 * Variables adapter of the NgpSdkConfig query: params is an NGPSdkConfigParams object whose absent fields are left out.
 */
object NgpSdkConfigQuery_VariablesAdapter {
  fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpSdkConfigQuery) {
    writer.name("params")
    // obj() wraps the fields that ParamsAdapter writes in an object; nullable() writes JSON null
    // when params is null.
    ParamsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.params)
  }

  object ParamsAdapter : Adapter<NGPSdkConfigParams> {
    /**
     * Reading an input object is not supported, so this always throws IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NGPSdkConfigParams =
        throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NGPSdkConfigParams) {
      // Optional.Absent writes nothing, not even the key, so an empty params object is sent as {}.
      if (value.androidParams is Optional.Present) {
        writer.name("androidParams")
        // optional() unwraps the Present value, and obj() then writes it as a nested object.
        AndroidParamsAdapter.obj().optional().toJson(writer, customScalarAdapters, value.androidParams)
      }
    }
  }

  object AndroidParamsAdapter : Adapter<NGPAndroidSdkConfigParams> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NGPAndroidSdkConfigParams =
        throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NGPAndroidSdkConfigParams) {
      // Example: memoryInMB = Optional.Present(4096) writes "memoryInMB": 4096, Present(null)
      // writes "memoryInMB": null, and Optional.Absent writes nothing.
      if (value.memoryInMB is Optional.Present) {
        writer.name("memoryInMB")
        NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.memoryInMB)
      }
      // Every later field follows the same Present or Absent rule and is written in this fixed
      // order.
      if (value.manufacturer is Optional.Present) {
        writer.name("manufacturer")
        NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.manufacturer)
      }
      if (value.modelName is Optional.Present) {
        writer.name("modelName")
        NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.modelName)
      }
      if (value.osApi is Optional.Present) {
        writer.name("osApi")
        NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.osApi)
      }
      if (value.chipset is Optional.Present) {
        writer.name("chipset")
        NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.chipset)
      }
      if (value.chipsetHardware is Optional.Present) {
        writer.name("chipsetHardware")
        NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.chipsetHardware)
      }
      if (value.formFactor is Optional.Present) {
        writer.name("formFactor")
        NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.formFactor)
      }
      if (value.nrdpDeviceModel is Optional.Present) {
        writer.name("nrdpDeviceModel")
        NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.nrdpDeviceModel)
      }
    }
  }
}
