/*
 * Turns the JSON response of LeaderboardTopEntriesQuery into model objects and writes them back.
 * Data hands the ngpLeaderboard value to LeaderboardAdapter, which reads only __typename, rewinds,
 * and lets OnLeaderboardAdapter read the same object again for name and topEntries when the type
 * is NGPLeaderboard. EntriesAdapter handles topEntries the same way, then passes the whole object
 * to the shared leaderboard-entries fragment adapter. Every adapter that rewinds is reached
 * through obj(true), which holds its object in memory so the rewind is possible. toJson follows
 * the same path and writes the fields in the order they are read.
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
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntriesImpl_ResponseAdapter

/**
 * Response adapters of the LeaderboardTopEntries query.
 */
class LeaderboardTopEntriesQuery_ResponseAdapter {
  object Data : Adapter<LeaderboardTopEntriesQuery.Data> {
    /**
     * Names this adapter picks out; selectName returns the index into this list, skips values
     * under other names, and returns -1 once the object has no more names, which ends the loop.
     */
    private val RESPONSE_NAMES: List<String> = listOf("ngpLeaderboard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardTopEntriesQuery.Data {
      var ngpLeaderboard: LeaderboardTopEntriesQuery.NgpLeaderboard? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the ngpLeaderboard object so LeaderboardAdapter can rewind it, and
          // nullable() turns a JSON null into a null ngpLeaderboard without calling
          // LeaderboardAdapter.
          0 -> ngpLeaderboard = LeaderboardAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LeaderboardTopEntriesQuery.Data(ngpLeaderboard)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LeaderboardTopEntriesQuery.Data) {
      writer.name("ngpLeaderboard")
      LeaderboardAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard)
    }
  }

  object LeaderboardAdapter : Adapter<LeaderboardTopEntriesQuery.NgpLeaderboard> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads the object twice: the first pass looks only for __typename, the second, after the
     * rewind, reads the type's own fields. For example, __typename "NGPLeaderboard" gives a
     * non-null onNGPLeaderboard, while any other type name gives null and the remaining fields are
     * ignored.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardTopEntriesQuery.NgpLeaderboard {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename the type check below cannot be made, so a missing name stops parsing
      // with IllegalStateException.
      check(__typename != null) { "__typename was not found" }
      // Moves the reader back to the start of this object, because the loop above may already have
      // passed fields that OnLeaderboardAdapter still needs.
      reader.rewind()
      val onNGPLeaderboard = if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), __typename)) OnLeaderboardAdapter.fromJson(reader, customScalarAdapters) else null
      return LeaderboardTopEntriesQuery.NgpLeaderboard(__typename, onNGPLeaderboard)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LeaderboardTopEntriesQuery.NgpLeaderboard) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The inline fragment's fields go into the same object right after __typename, and only when
      // onNGPLeaderboard is set, mirroring how fromJson read them.
      value.onNGPLeaderboard?.let { OnLeaderboardAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  object OnLeaderboardAdapter : Adapter<LeaderboardTopEntriesQuery.OnNGPLeaderboard> {
    private val RESPONSE_NAMES: List<String> = listOf("name", "topEntries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardTopEntriesQuery.OnNGPLeaderboard {
      var name: String? = null
      var topEntries: LeaderboardTopEntriesQuery.TopEntries? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // topEntries is buffered by obj(true) because EntriesAdapter rewinds it; a JSON null
          // leaves topEntries null.
          1 -> topEntries = EntriesAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // name is non-null in the model, so a leaderboard without name makes !! throw
      // NullPointerException, while topEntries may stay null.
      return LeaderboardTopEntriesQuery.OnNGPLeaderboard(name!!, topEntries)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LeaderboardTopEntriesQuery.OnNGPLeaderboard) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("topEntries")
      EntriesAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.topEntries)
    }
  }

  object EntriesAdapter : Adapter<LeaderboardTopEntriesQuery.TopEntries> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardTopEntriesQuery.TopEntries {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(__typename != null) { "__typename was not found" }
      // Rewound so the fragment adapter reads the topEntries object from its start, including
      // fields the __typename pass skipped.
      reader.rewind()
      val leaderboardEntries = LeaderboardEntriesImpl_ResponseAdapter.LeaderboardEntriesAdapter.fromJson(reader, customScalarAdapters)
      return LeaderboardTopEntriesQuery.TopEntries(__typename, leaderboardEntries)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LeaderboardTopEntriesQuery.TopEntries) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object as __typename, not nested under a
      // name of their own.
      LeaderboardEntriesImpl_ResponseAdapter.LeaderboardEntriesAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntries)
    }
  }
}
