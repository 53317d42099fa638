/*
 * Converts PageInfo between JSON name/value pairs and objects, reading the fields in any order and
 * writing them in a fixed order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

class PageInfoImpl_ResponseAdapter {
  /**
   * Reads and writes only this object's name/value pairs. Opening and closing the enclosing object
   * is left to the caller.
   */
  object PageInfoAdapter : Adapter<PageInfo> {
    /**
     * Indexes 0 to 3 here select the branches in fromJson; reordering this list without those
     * branches would store values in the wrong fields.
     */
    private val fieldNames = listOf("hasNextPage", "hasPreviousPage", "startCursor",
        "endCursor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PageInfo {
      // Boolean? rather than Boolean lets the end of the read tell a missing flag apart from
      // false.
      var hasNextPage: Boolean? = null
      var hasPreviousPage: Boolean? = null
      var startCursor: String? = null
      var endCursor: String? = null
      // Fields may arrive in any order, and a repeated name overwrites the earlier value. Any
      // selectName result outside 0 to 3 ends the read.
      while (true) {
        when (reader.selectName(fieldNames)) {
          // BooleanAdapter does not accept a JSON null, so both flags must be real booleans when
          // present.
          0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // !! throws NullPointerException if hasNextPage or hasPreviousPage never appeared. Missing
      // cursors stay null.
      return PageInfo(
        hasNextPage = hasNextPage!!,
        hasPreviousPage = hasPreviousPage!!,
        startCursor = startCursor,
        endCursor = endCursor
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PageInfo
    ) {
      // All four names are always written in list order, so the output holds every field fromJson
      // requires and reads back to an equal PageInfo.
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)

      writer.name("hasPreviousPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)

      writer.name("startCursor")
      // A null cursor is written as an explicit JSON null, not omitted.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)

      writer.name("endCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    }
  }
}
