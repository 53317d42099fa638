/*
 * Reads and writes the response of LeaderboardInfoQuery. The top-level adapter takes an optional
 * ngpLeaderboard, which LeaderboardAdapter treats as a polymorphic value. LeaderboardAdapter reads
 * __typename, rewinds, and parses name and totalPlayerEntries through OnLeaderboardAdapter only
 * when the type matches NGPLeaderboard; any other type keeps just its __typename, with
 * onNGPLeaderboard set to null. The rewind is possible because obj(true) buffers the object.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntriesImpl_ResponseAdapter

/**
 * Response adapters of LeaderboardInfoQuery.
 */
object LeaderboardInfoDataAdapter : Adapter<LeaderboardInfoQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpLeaderboard")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardInfoQuery.Data {
    var ngpLeaderboard: LeaderboardInfoQuery.NgpLeaderboard? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the object so that LeaderboardAdapter can read it twice, and
        // nullable() turns a JSON null into a null leaderboard.
        0 -> ngpLeaderboard = LeaderboardAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing or null ngpLeaderboard is allowed here and gives Data(null).
    return LeaderboardInfoQuery.Data(ngpLeaderboard)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LeaderboardInfoQuery.Data) {
    writer.name("ngpLeaderboard")
    LeaderboardAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard)
  }

  object LeaderboardAdapter : Adapter<LeaderboardInfoQuery.NgpLeaderboard> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardInfoQuery.NgpLeaderboard {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename the concrete type cannot be chosen, so this check throws an
      // IllegalStateException.
      check(__typename != null) { "__typename was not found" }
      reader.rewind()
      // possibleTypes("NGPLeaderboard").evaluate compares the __typename that was read against
      // that name: for "NGPLeaderboard" the fields are parsed, and for any other name
      // onNGPLeaderboard is null.
      val onNGPLeaderboard = if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), __typename)) OnLeaderboardAdapter.fromJson(reader, customScalarAdapters) else null
      return LeaderboardInfoQuery.NgpLeaderboard(__typename, onNGPLeaderboard)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LeaderboardInfoQuery.NgpLeaderboard) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // When onNGPLeaderboard is null, only __typename is written, so a non-leaderboard type
      // round-trips with just that key.
      value.onNGPLeaderboard?.let { OnLeaderboardAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  object OnLeaderboardAdapter : Adapter<LeaderboardInfoQuery.OnNGPLeaderboard> {
    private val RESPONSE_NAMES: List<String> = listOf("name", "totalPlayerEntries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardInfoQuery.OnNGPLeaderboard {
      var name: String? = null
      var totalPlayerEntries: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // A null or absent totalPlayerEntries leaves the value null, whereas a missing name
          // makes the !! below throw.
          1 -> totalPlayerEntries = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LeaderboardInfoQuery.OnNGPLeaderboard(name!!, totalPlayerEntries)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LeaderboardInfoQuery.OnNGPLeaderboard) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("totalPlayerEntries")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalPlayerEntries)
    }
  }
}
