/*
 * Converts NgpSdkConfigQuery response JSON to and from its Data classes, and also handles the Data
 * of GetAggregatedStatValueQuery. Parsing goes top-down: JSONException reads the ngpSdkConfig
 * object with NoConnectionError, which reads androidSdkConfig with ParseError. Each read loops
 * over selectName, storing matched fields into locals until no listed name comes back, and then
 * builds the object. Writing follows the same nesting and emits every key, nulls included. The
 * nested NetworkError_3 path buffers its inner object so that AggregatedStatValueAdapter can read
 * __typename, rewind, and hand the same object to a fragment adapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public class values {
    public object ParseError : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery.AndroidSdkConfig> {
        /**
         * selectName returns an index into this list, and the when branches in read map 0 to 3 to
         * these exact positions, so reordering the list without changing the branches would mix
         * the fields up.
         */
        private  val fieldNames: List<String> = listOf<String>("isDeviceIdTokenDisabled",
                "isSharedLogoutDisabled", "isSsoDisabled", "ssoRevokedAppPackages")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery.AndroidSdkConfig = read(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery.AndroidSdkConfig) {
            write(writer, customScalarAdapters, `value`)
        }

        public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery.AndroidSdkConfig {
            // Every field starts as null, so a key missing from the JSON leaves that property
            // null; a repeated key overwrites the earlier value.
            var isDeviceIdTokenDisabled: kotlin.Boolean? = null
            var isSharedLogoutDisabled: kotlin.Boolean? = null
            var isSsoDisabled: kotlin.Boolean? = null
            var ssoRevokedAppPackages: List<String>? = null
            while (true) {
                // Any result that isn't one of the listed indices falls through the when to break,
                // which ends the object.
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
                        // The list itself may be null, but its elements are read with the non-null
                        // StringAdapter, so the entries are typed String rather than String?.
                        ssoRevokedAppPackages = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                        continue
                    }

                }
                break
            }
            return com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery.AndroidSdkConfig(isDeviceIdTokenDisabled = isDeviceIdTokenDisabled, isSharedLogoutDisabled = isSharedLogoutDisabled, isSsoDisabled = isSsoDisabled, ssoRevokedAppPackages = ssoRevokedAppPackages)
        }

        public fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery.AndroidSdkConfig) {
            // Unlike read, write always emits all four keys in this fixed order, writing JSON null
            // for null properties.
            writer.name("isDeviceIdTokenDisabled")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, `value`.isDeviceIdTokenDisabled)
            writer.name("isSharedLogoutDisabled")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, `value`.isSharedLogoutDisabled)
            writer.name("isSsoDisabled")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, `value`.isSsoDisabled)
            writer.name("ssoRevokedAppPackages")
            StringAdapter.list().nullable().toJson(writer, customScalarAdapters, `value`.ssoRevokedAppPackages)
        }
    }

    /**
     * Root adapter for the query's Data; it expects exactly one field, ngpSdkConfig.
     */
    public object JSONException : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery.Data> {
        private  val fieldNames: List<String> = listOf<String>("ngpSdkConfig")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery.Data = read(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery.Data) {
            write(writer, customScalarAdapters, `value`)
        }

        public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery.Data {
            var ngpSdkConfig: com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery.NgpSdkConfig? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> {
                        // This is not wrapped in nullable(), unlike androidSdkConfig, because Data
                        // takes a non-null ngpSdkConfig.
                        ngpSdkConfig = com.netflix.nfgsdk.internal.graphql.data.e.values.NoConnectionError.obj().fromJson(reader, customScalarAdapters)
                        continue
                    }
                }
                break
            }
            // If ngpSdkConfig never appeared in the object, !! throws NullPointerException and the
            // whole response fails to parse.
            return com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery.Data(ngpSdkConfig = ngpSdkConfig!!)
        }

        public fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery.Data) {
            writer.name("ngpSdkConfig")
            com.netflix.nfgsdk.internal.graphql.data.e.values.NoConnectionError.obj().toJson(writer, customScalarAdapters, `value`.ngpSdkConfig)
        }
    }

    /**
     * Reads and writes the middle level of the config tree and delegates androidSdkConfig to
     * ParseError.
     */
    public object NoConnectionError : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery.NgpSdkConfig> {
        private  val fieldNames: List<String> = listOf<String>("androidSdkConfig",
                "isRemoteDebugLoggerEnabled")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery.NgpSdkConfig = read(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery.NgpSdkConfig) {
            write(writer, customScalarAdapters, `value`)
        }

        public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery.NgpSdkConfig {
            var androidSdkConfig: com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery.AndroidSdkConfig? = null
            var isRemoteDebugLoggerEnabled: kotlin.Boolean? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> {
                        // nullable() turns a JSON null for androidSdkConfig into a null property
                        // instead of passing it on to ParseError.read.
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
            return com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery.NgpSdkConfig(androidSdkConfig = androidSdkConfig, isRemoteDebugLoggerEnabled = isRemoteDebugLoggerEnabled)
        }

        public fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery.NgpSdkConfig) {
            writer.name("androidSdkConfig")
            com.netflix.nfgsdk.internal.graphql.data.e.values.ParseError.obj().nullable().toJson(writer, customScalarAdapters, `value`.androidSdkConfig)
            writer.name("isRemoteDebugLoggerEnabled")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, `value`.isRemoteDebugLoggerEnabled)
        }

        /**
         * Response adapter of the GetAggregatedStatValue query (data.AuthFailureError).
         */
        object NetworkError_3 : Adapter<com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.Data> {
          /**
           * This is the only key recognized; the loop stops at the first selectName result that is
           * not 0.
           */
          private val RESPONSE_NAMES: List<String> = listOf("ngpStat_aggregatedStatValue")

          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.Data {
            var ngpStat_aggregatedStatValue: com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.NgpStat_aggregatedStatValue? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the nested object, which the inner adapter needs because it
                // calls reader.rewind() to read the same object a second time.
                0 -> ngpStat_aggregatedStatValue = AggregatedStatValueAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // A missing ngpStat_aggregatedStatValue key leaves the value null, and it is passed on
            // without a check.
            return com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.Data(ngpStat_aggregatedStatValue)
          }

          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.Data) {
            writer.name("ngpStat_aggregatedStatValue")
            AggregatedStatValueAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpStat_aggregatedStatValue)
          }
        
            /**
             * Reads the ngpStat_aggregatedStatValue object in two passes over one buffered object:
             * first for __typename, then, after a rewind, for the fragment's fields.
             */
            object AggregatedStatValueAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.NgpStat_aggregatedStatValue> {
              private val RESPONSE_NAMES: List<String> = listOf("__typename")

              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.NgpStat_aggregatedStatValue {
                var __typename: String? = null
                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }
                // check throws IllegalStateException with this message when the object has no
                // __typename, before any fragment parsing starts.
                check(__typename != null) { "__typename was not found" }
                // Rewinding returns the reader to the start of the buffered object, so the
                // fragment adapter sees every field again, not just those after __typename.
                reader.rewind()
                val aggregatedStatOutcome = com.netflix.nfgsdk.internal.graphql.data.fragment.AggregatedStatOutcomeImpl_ResponseAdapter.StatusResultAdapter.fromJson(reader, customScalarAdapters)
                return com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.NgpStat_aggregatedStatValue(__typename, aggregatedStatOutcome)
              }

              override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.NgpStat_aggregatedStatValue) {
                // __typename is written first, and the fragment adapter then writes its fields
                // into the same object, which matches how fromJson reads both from one object.
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                com.netflix.nfgsdk.internal.graphql.data.fragment.AggregatedStatOutcomeImpl_ResponseAdapter.StatusResultAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatOutcome)
              }
            }
        }
    }
}
