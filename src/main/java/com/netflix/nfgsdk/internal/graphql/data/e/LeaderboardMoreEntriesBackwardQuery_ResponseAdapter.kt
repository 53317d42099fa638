/*
 * Converts the response of LeaderboardMoreEntriesBackwardQuery to and from its data classes along
 * a fixed chain. Data holds an optional ngpLeaderboard. LeaderboardAdapter reads __typename,
 * rewinds, and parses name and moreEntries through OnLeaderboardAdapter only for NGPLeaderboard.
 * EntriesAdapter then reads __typename again, rewinds, and passes the whole moreEntries object to
 * the shared leaderboard-entries fragment adapter. Both rewinds depend on obj(true) buffering the
 * object at the call site.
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
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntriesImpl_ResponseAdapter

/**
 * Response adapters of LeaderboardMoreEntriesBackwardQuery.
 */
class LeaderboardMoreEntriesBackwardQuery_ResponseAdapter {
  object Data : Adapter<LeaderboardMoreEntriesBackwardQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("ngpLeaderboard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardMoreEntriesBackwardQuery.Data {
      var ngpLeaderboard: LeaderboardMoreEntriesBackwardQuery.NgpLeaderboard? = null
      // selectName gives an index into RESPONSE_NAMES; any other result ends the loop, and a
      // repeated key overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the leaderboard object in memory so that LeaderboardAdapter can
          // rewind over it.
          0 -> ngpLeaderboard = LeaderboardAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing or null ngpLeaderboard is accepted and produces Data(null).
      return LeaderboardMoreEntriesBackwardQuery.Data(ngpLeaderboard)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LeaderboardMoreEntriesBackwardQuery.Data) {
      writer.name("ngpLeaderboard")
      LeaderboardAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard)
    }
  }

  object LeaderboardAdapter : Adapter<LeaderboardMoreEntriesBackwardQuery.NgpLeaderboard> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardMoreEntriesBackwardQuery.NgpLeaderboard {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename is needed to pick the concrete type; without it, check throws an
      // IllegalStateException.
      check(__typename != null) { "__typename was not found" }
      reader.rewind()
      // For example, with __typename "NGPLeaderboard" the rewound object is parsed for name and
      // moreEntries; any other value leaves onNGPLeaderboard null and the rest of the object
      // unread.
      val onNGPLeaderboard = if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), __typename)) OnLeaderboardAdapter.fromJson(reader, customScalarAdapters) else null
      return LeaderboardMoreEntriesBackwardQuery.NgpLeaderboard(__typename, onNGPLeaderboard)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LeaderboardMoreEntriesBackwardQuery.NgpLeaderboard) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null onNGPLeaderboard writes only the __typename key.
      value.onNGPLeaderboard?.let { OnLeaderboardAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  object OnLeaderboardAdapter : Adapter<LeaderboardMoreEntriesBackwardQuery.OnNGPLeaderboard> {
    private val RESPONSE_NAMES: List<String> = listOf("name", "moreEntries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardMoreEntriesBackwardQuery.OnNGPLeaderboard {
      var name: String? = null
      var moreEntries: LeaderboardMoreEntriesBackwardQuery.MoreEntries? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // moreEntries is nullable and is buffered with obj(true) so that EntriesAdapter can
          // rewind it; a JSON null yields null.
          1 -> moreEntries = EntriesAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // name is required: if its key never appeared, the !! throws a NullPointerException, whereas
      // a missing moreEntries simply stays null.
      return LeaderboardMoreEntriesBackwardQuery.OnNGPLeaderboard(name!!, moreEntries)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LeaderboardMoreEntriesBackwardQuery.OnNGPLeaderboard) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("moreEntries")
      EntriesAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.moreEntries)
    }
  }

  object EntriesAdapter : Adapter<LeaderboardMoreEntriesBackwardQuery.MoreEntries> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardMoreEntriesBackwardQuery.MoreEntries {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The entries object must also carry __typename, or check throws here.
      check(__typename != null) { "__typename was not found" }
      // The rewind lets the fragment adapter read the full object from its start, including
      // __typename.
      reader.rewind()
      // No type test comes before this call, so the entries fragment parses the object whatever
      // its typename.
      val leaderboardEntries = LeaderboardEntriesImpl_ResponseAdapter.LeaderboardEntriesAdapter.fromJson(reader, customScalarAdapters)
      return LeaderboardMoreEntriesBackwardQuery.MoreEntries(__typename, leaderboardEntries)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LeaderboardMoreEntriesBackwardQuery.MoreEntries) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields follow __typename in the same JSON object, with no extra key for the
      // fragment.
      LeaderboardEntriesImpl_ResponseAdapter.LeaderboardEntriesAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntries)
    }
  }
}
