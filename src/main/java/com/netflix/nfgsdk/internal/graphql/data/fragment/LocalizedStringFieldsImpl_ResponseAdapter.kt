/*
 * Reads and writes LocalizedStringFields as bare name/value pairs inside an object the caller has
 * already opened; __typename is required and value may be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public class LocalizedStringFieldsImpl_ResponseAdapter {
  public object LocalizedStringFieldsAdapter : Adapter<LocalizedStringFields> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "value")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LocalizedStringFields {
      // Both start null, and a repeated key keeps the last value read.
      var typename: String? = null
      var value: String? = null

      while (true) {
        // selectName returns the index of the matched entry in RESPONSE_NAMES; any other result
        // ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)

          // NullableStringAdapter accepts a JSON null here, unlike the StringAdapter used for
          // __typename, which rejects one.
          1 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // Throws if "__typename" was never read. A missing "value" stays null.
      return LocalizedStringFields(
        __typename = typename!!,
        value = value,
      )
    }

    /**
     * Example: a value with __typename set and a null value writes __typename followed by value:
     * null.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LocalizedStringFields,
    ) {
      // Writes the fields in the same order as RESPONSE_NAMES, always including "value" even when
      // it is null.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
