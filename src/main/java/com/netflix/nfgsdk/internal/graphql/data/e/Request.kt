/*
 * Converts between JSON and the result objects of the LeaderboardCurrentPlayerEntry query, and
 * writes the one variable of the GetAggregatedStatValue query. Reading goes top down. ParseError
 * reads ngpLeaderboard with LeaderboardAdapter, which reads __typename, rewinds and, for an
 * NGPLeaderboard, hands the same object to OnLeaderboardAdapter. That adapter reads name and
 * currentPlayerEntry through EntriesAdapter, which in the same way hands an NGPLeaderboard_Entry
 * to the shared LeaderboardEntryAdapter. Writing walks the same chain in the same order.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntryAdapters

/**
 * Variables adapter of the GetAggregatedStatValue query and response adapters of LeaderboardCurrentPlayerEntryQuery.
 */
class Request {
  object ResourceLocationType {
    /**
     * Writes only the field name and its string value, so the caller must open and close the
     * enclosing JSON object.
     */
    fun NoConnectionError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetAggregatedStatValueQuery) {
      writer.name("aggregatedStatName")
      StringAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatName)
    }
  }

  object ParseError : Adapter<LeaderboardCurrentPlayerEntryQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("ngpLeaderboard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardCurrentPlayerEntryQuery.Data {
      var ngpLeaderboard: LeaderboardCurrentPlayerEntryQuery.NgpLeaderboard? = null
      while (true) {
        // Any result other than 0 ends the loop, so a response without ngpLeaderboard leaves it
        // null.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the leaderboard object so LeaderboardAdapter can rewind it, and
          // nullable() turns a JSON null into a null leaderboard.
          0 -> ngpLeaderboard = LeaderboardAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LeaderboardCurrentPlayerEntryQuery.Data(ngpLeaderboard)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LeaderboardCurrentPlayerEntryQuery.Data) {
      writer.name("ngpLeaderboard")
      LeaderboardAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard)
    }
  }

  object LeaderboardAdapter : Adapter<LeaderboardCurrentPlayerEntryQuery.NgpLeaderboard> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardCurrentPlayerEntryQuery.NgpLeaderboard {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A leaderboard object without __typename fails here with IllegalStateException, since the
      // type decides which fields are read next.
      check(__typename != null) { "__typename was not found" }
      // Returns the reader to the start of the buffered object, so OnLeaderboardAdapter reads its
      // fields from the beginning.
      reader.rewind()
      // For example, __typename "NGPLeaderboard" gives a parsed name and entry, while a type the
      // condition rejects leaves onNGPLeaderboard null and keeps only the type name.
      val onNGPLeaderboard = if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), __typename)) OnLeaderboardAdapter.fromJson(reader, customScalarAdapters) else null
      return LeaderboardCurrentPlayerEntryQuery.NgpLeaderboard(__typename, onNGPLeaderboard)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LeaderboardCurrentPlayerEntryQuery.NgpLeaderboard) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object right after __typename, and they
      // are left out when onNGPLeaderboard is null.
      value.onNGPLeaderboard?.let { OnLeaderboardAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  object OnLeaderboardAdapter : Adapter<LeaderboardCurrentPlayerEntryQuery.OnNGPLeaderboard> {
    private val RESPONSE_NAMES: List<String> = listOf("name", "currentPlayerEntry")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardCurrentPlayerEntryQuery.OnNGPLeaderboard {
      var name: String? = null
      var currentPlayerEntry: LeaderboardCurrentPlayerEntryQuery.CurrentPlayerEntry? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> currentPlayerEntry = EntriesAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // name must be present: a missing name throws NullPointerException here, while a missing
      // currentPlayerEntry stays null.
      return LeaderboardCurrentPlayerEntryQuery.OnNGPLeaderboard(name!!, currentPlayerEntry)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LeaderboardCurrentPlayerEntryQuery.OnNGPLeaderboard) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("currentPlayerEntry")
      EntriesAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.currentPlayerEntry)
    }
  }

  object EntriesAdapter : Adapter<LeaderboardCurrentPlayerEntryQuery.CurrentPlayerEntry> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardCurrentPlayerEntryQuery.CurrentPlayerEntry {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The same rule as for the leaderboard applies: an entry without __typename throws
      // IllegalStateException.
      check(__typename != null) { "__typename was not found" }
      reader.rewind()
      // The shared LeaderboardEntryAdapter parses the entry's fields only when __typename is
      // NGPLeaderboard_Entry; otherwise leaderboardEntry is null.
      val leaderboardEntry = if (possibleTypes("NGPLeaderboard_Entry").evaluate(customScalarAdapters.variables(), __typename)) LeaderboardEntryAdapters.LeaderboardEntryAdapter.fromJson(reader, customScalarAdapters) else null
      return LeaderboardCurrentPlayerEntryQuery.CurrentPlayerEntry(__typename, leaderboardEntry)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LeaderboardCurrentPlayerEntryQuery.CurrentPlayerEntry) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null leaderboardEntry writes only __typename, so the entry's fields come back only for
      // the matching type.
      value.leaderboardEntry?.let { LeaderboardEntryAdapters.LeaderboardEntryAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }
}
