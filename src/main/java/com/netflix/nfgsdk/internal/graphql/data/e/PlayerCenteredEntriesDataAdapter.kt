/*
 * Reads and writes the JSON response of the player-centred leaderboard entries query. The top
 * adapter reads ngpLeaderboard, which may be null, as a buffered object. LeaderboardAdapter reads
 * its __typename, rewinds, and fills the NGPLeaderboard branch only when the type matches. That
 * branch reads the leaderboard name and the optional playerCentricEntries object; EntriesAdapter
 * buffers that object, checks its __typename and passes it to the shared leaderboard-entries
 * fragment adapter. Writing reverses this path and puts branch and fragment fields into the object
 * that holds __typename.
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
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCenteredEntriesQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntriesImpl_ResponseAdapter

/**
 * Response adapters of LeaderboardPlayerCenteredEntriesQuery.
 */
object PlayerCenteredEntriesDataAdapter : Adapter<LeaderboardPlayerCenteredEntriesQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpLeaderboard")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardPlayerCenteredEntriesQuery.Data {
    var ngpLeaderboard: LeaderboardPlayerCenteredEntriesQuery.NgpLeaderboard? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Buffered so that LeaderboardAdapter can rewind after reading __typename; nullable()
        // gives null for a JSON null, and a missing key also leaves it null.
        0 -> ngpLeaderboard = LeaderboardAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return LeaderboardPlayerCenteredEntriesQuery.Data(ngpLeaderboard)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LeaderboardPlayerCenteredEntriesQuery.Data) {
    writer.name("ngpLeaderboard")
    // Writes JSON null for a null leaderboard; otherwise it opens an object around
    // LeaderboardAdapter's fields.
    LeaderboardAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard)
  }

  /**
   * Must read from a buffered reader. It keeps the type name even when no branch matches.
   */
  object LeaderboardAdapter : Adapter<LeaderboardPlayerCenteredEntriesQuery.NgpLeaderboard> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardPlayerCenteredEntriesQuery.NgpLeaderboard {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename stops reading here with IllegalStateException.
      check(__typename != null) { "__typename was not found" }
      // Returns to the start so the branch adapter also sees fields that came before __typename.
      reader.rewind()
      // Example: __typename "NGPLeaderboard" fills onNGPLeaderboard, while any other name gives
      // null and leaves only __typename. There is a single branch, so no second rewind follows.
      val onNGPLeaderboard = if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), __typename)) OnLeaderboardAdapter.fromJson(reader, customScalarAdapters) else null
      return LeaderboardPlayerCenteredEntriesQuery.NgpLeaderboard(__typename, onNGPLeaderboard)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LeaderboardPlayerCenteredEntriesQuery.NgpLeaderboard) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Branch fields are written into the same object, after __typename.
      value.onNGPLeaderboard?.let { OnLeaderboardAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  object OnLeaderboardAdapter : Adapter<LeaderboardPlayerCenteredEntriesQuery.OnNGPLeaderboard> {
    private val RESPONSE_NAMES: List<String> = listOf("name", "playerCentricEntries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardPlayerCenteredEntriesQuery.OnNGPLeaderboard {
      var name: String? = null
      var playerCentricEntries: LeaderboardPlayerCenteredEntriesQuery.PlayerCentricEntries? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // name is required, while playerCentricEntries may be absent or null.
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // Buffered because EntriesAdapter rewinds after reading __typename.
          1 -> playerCentricEntries = EntriesAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing name makes the !! throw NullPointerException.
      return LeaderboardPlayerCenteredEntriesQuery.OnNGPLeaderboard(name!!, playerCentricEntries)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LeaderboardPlayerCenteredEntriesQuery.OnNGPLeaderboard) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("playerCentricEntries")
      // A null playerCentricEntries is written as JSON null, not left out.
      EntriesAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.playerCentricEntries)
    }
  }

  /**
   * Reads the entries connection. Fragment fields are read only when __typename is
   * NGPLeaderboard_EntriesConnection; otherwise leaderboardEntries stays null.
   */
  object EntriesAdapter : Adapter<LeaderboardPlayerCenteredEntriesQuery.PlayerCentricEntries> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardPlayerCenteredEntriesQuery.PlayerCentricEntries {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename the fragment check cannot run, so reading throws IllegalStateException.
      check(__typename != null) { "__typename was not found" }
      // Rewinds so the fragment adapter reads the whole object from its start.
      reader.rewind()
      val leaderboardEntries = if (possibleTypes("NGPLeaderboard_EntriesConnection").evaluate(customScalarAdapters.variables(), __typename)) LeaderboardEntriesImpl_ResponseAdapter.LeaderboardEntriesAdapter.fromJson(reader, customScalarAdapters) else null
      return LeaderboardPlayerCenteredEntriesQuery.PlayerCentricEntries(__typename, leaderboardEntries)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LeaderboardPlayerCenteredEntriesQuery.PlayerCentricEntries) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // When present, fragment fields go into the object that holds __typename; a null
      // leaderboardEntries writes only __typename.
      value.leaderboardEntries?.let { LeaderboardEntriesImpl_ResponseAdapter.LeaderboardEntriesAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }
}
