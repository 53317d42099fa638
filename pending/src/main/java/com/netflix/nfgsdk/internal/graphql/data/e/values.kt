package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public class values {
    public object ParseError : Adapter<com.netflix.nfgsdk.internal.graphql.data.removeExclusiveContext.NetworkError> {
        private  val fieldNames: List<String> = listOf<String>("isDeviceIdTokenDisabled",
                "isSharedLogoutDisabled", "isSsoDisabled", "ssoRevokedAppPackages")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.removeExclusiveContext.NetworkError = read(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.netflix.nfgsdk.internal.graphql.data.removeExclusiveContext.NetworkError) {
            write(writer, customScalarAdapters, `value`)
        }

        public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.removeExclusiveContext.NetworkError {
            var isDeviceIdTokenDisabled: kotlin.Boolean? = null
            var isSharedLogoutDisabled: kotlin.Boolean? = null
            var isSsoDisabled: kotlin.Boolean? = null
            var ssoRevokedAppPackages: List<String?>? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> {
                        isDeviceIdTokenDisabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                        continue
                    }

                    1 -> {
                        isSharedLogoutDisabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                        continue
                    }

                    2 -> {
                        isSsoDisabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                        continue
                    }

                    3 -> {
                        ssoRevokedAppPackages = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                        continue
                    }

                }
                break
            }
            return com.netflix.nfgsdk.internal.graphql.data.removeExclusiveContext.NetworkError(isDeviceIdTokenDisabled = isDeviceIdTokenDisabled, isSharedLogoutDisabled = isSharedLogoutDisabled, isSsoDisabled = isSsoDisabled, ssoRevokedAppPackages = ssoRevokedAppPackages)
        }

        public fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.netflix.nfgsdk.internal.graphql.data.removeExclusiveContext.NetworkError) {
            writer.name("isDeviceIdTokenDisabled")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, `value`.isDeviceIdTokenDisabled)
            writer.name("isSharedLogoutDisabled")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, `value`.isSharedLogoutDisabled)
            writer.name("isSsoDisabled")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, `value`.isSsoDisabled)
            writer.name("ssoRevokedAppPackages")
            NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, `value`.ssoRevokedAppPackages)
        }
    }

    public object JSONException : Adapter<com.netflix.nfgsdk.internal.graphql.data.removeExclusiveContext.ParseError> {
        private  val fieldNames: List<String> = listOf<String>("ngpSdkConfig")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.removeExclusiveContext.ParseError = read(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.netflix.nfgsdk.internal.graphql.data.removeExclusiveContext.ParseError) {
            write(writer, customScalarAdapters, `value`)
        }

        public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.removeExclusiveContext.ParseError {
            var ngpSdkConfig: com.netflix.nfgsdk.internal.graphql.data.removeExclusiveContext.AuthFailureError? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> {
                        ngpSdkConfig = com.netflix.nfgsdk.internal.graphql.data.e.values.NoConnectionError.obj().fromJson(reader, customScalarAdapters)
                        continue
                    }
                }
                break
            }
            return com.netflix.nfgsdk.internal.graphql.data.removeExclusiveContext.ParseError(ngpSdkConfig = ngpSdkConfig!!)
        }

        public fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.netflix.nfgsdk.internal.graphql.data.removeExclusiveContext.ParseError) {
            writer.name("ngpSdkConfig")
            com.netflix.nfgsdk.internal.graphql.data.e.values.NoConnectionError.obj().toJson(writer, customScalarAdapters, `value`.ngpSdkConfig)
        }
    }

    public object NoConnectionError : Adapter<com.netflix.nfgsdk.internal.graphql.data.removeExclusiveContext.AuthFailureError> {
        private  val fieldNames: List<String> = listOf<String>("androidSdkConfig",
                "isRemoteDebugLoggerEnabled")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.removeExclusiveContext.AuthFailureError = read(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.netflix.nfgsdk.internal.graphql.data.removeExclusiveContext.AuthFailureError) {
            write(writer, customScalarAdapters, `value`)
        }

        public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.removeExclusiveContext.AuthFailureError {
            var androidSdkConfig: com.netflix.nfgsdk.internal.graphql.data.removeExclusiveContext.NetworkError? = null
            var isRemoteDebugLoggerEnabled: kotlin.Boolean? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> {
                        androidSdkConfig = com.netflix.nfgsdk.internal.graphql.data.e.values.ParseError.obj().nullable().fromJson(reader, customScalarAdapters)
                        continue
                    }
                    1 -> {
                        isRemoteDebugLoggerEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                        continue
                    }
                }
                break
            }
            return com.netflix.nfgsdk.internal.graphql.data.removeExclusiveContext.AuthFailureError(androidSdkConfig = androidSdkConfig, isRemoteDebugLoggerEnabled = isRemoteDebugLoggerEnabled)
        }

        public fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.netflix.nfgsdk.internal.graphql.data.removeExclusiveContext.AuthFailureError) {
            writer.name("androidSdkConfig")
            com.netflix.nfgsdk.internal.graphql.data.e.values.ParseError.obj().nullable().toJson(writer, customScalarAdapters, `value`.androidSdkConfig)
            writer.name("isRemoteDebugLoggerEnabled")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, `value`.isRemoteDebugLoggerEnabled)
        }
    }
}
