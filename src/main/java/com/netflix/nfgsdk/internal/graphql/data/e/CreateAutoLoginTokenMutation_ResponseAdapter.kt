/*
 * Parses the createAutoLoginToken string out of the response to CreateAutoLoginTokenMutation and
 * writes it back. fromJson and toJson only delegate to the public read and write functions, which
 * hold the logic and can also be called directly.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public class CreateAutoLoginTokenMutation_ResponseAdapter {
    public object Data : Adapter<com.netflix.nfgsdk.internal.graphql.data.CreateAutoLoginTokenMutation.Data> {
        private  val fieldNames: List<String> = listOf<String>("createAutoLoginToken")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.CreateAutoLoginTokenMutation.Data = read(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.netflix.nfgsdk.internal.graphql.data.CreateAutoLoginTokenMutation.Data) {
            write(writer, customScalarAdapters, `value`)
        }

        public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.CreateAutoLoginTokenMutation.Data {
            var createAutoLoginToken: kotlin.String? = null
            // Index 0 stores the token and continues the loop; any other result falls through the
            // when to the break, which ends reading of the object.
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> {
                        createAutoLoginToken = StringAdapter.fromJson(reader, customScalarAdapters)
                        continue
                    }
                }
                break
            }
            // A response without createAutoLoginToken leaves the value null and the !! throws a
            // NullPointerException; if the key is repeated, the last value wins.
            return com.netflix.nfgsdk.internal.graphql.data.CreateAutoLoginTokenMutation.Data(createAutoLoginToken = createAutoLoginToken!!)
        }

        public fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.netflix.nfgsdk.internal.graphql.data.CreateAutoLoginTokenMutation.Data) {
            // The output is a single key, and the token string is written unchanged.
            writer.name("createAutoLoginToken")
            StringAdapter.toJson(writer, customScalarAdapters, `value`.createAutoLoginToken)
        }
    }
}
