/*
 * Converts leaderboard entry fragments between JSON and Kotlin objects. LeaderboardEntryAdapter
 * reads the four entry fields and hands the nested player object to PlayerAdapter. PlayerAdapter
 * reads that object in two passes, first taking __typename and then rewinding so that the public
 * user adapter can read the same fields. Writing mirrors this layout: the player's __typename and
 * the public user fields go into one flat JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntry.Player

public object LeaderboardEntryAdapters {
object LeaderboardEntryAdapter : Adapter<LeaderboardEntry> {
  /**
   * selectName returns an index into this list, and the when branches in fromJson match on it (0
   * is position and 3 is player), so any reordering must change both.
   */
  private val NAMES: List<String> = listOf(
    "position",
    "rank",
    "statValue",
    "player"
  )

  /**
   * Fields may arrive in any order, and the loop ends once selectName finds no more listed names.
   * Every field is required, so a missing one fails its !! with a NullPointerException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEntry {
    var position: Int? = null
    var rank: Int? = null
    var statValue: Any? = null
    var player: Player? = null

    while (true) {
      when (reader.selectName(NAMES)) {
        0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
        // AnyAdapter returns the raw JSON value, such as a number, string, list or map, without
        // checking its type.
        2 -> statValue = AnyAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) reads the nested player object between its own braces and buffers it, which
        // lets PlayerAdapter.fromJson rewind it.
        3 -> player = PlayerAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> {return LeaderboardEntry(position = position!!, rank = rank!!, statValue = statValue!!, player = player!!)
        }
      }
    }
  }

  /**
   * Only names and values are written here, so the caller must already have opened the enclosing
   * JSON object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LeaderboardEntry) {
    writer.name("position")
    IntAdapter.toJson(writer, customScalarAdapters, value.position)
    writer.name("rank")
    IntAdapter.toJson(writer, customScalarAdapters, value.rank)
    writer.name("statValue")
    AnyAdapter.toJson(writer, customScalarAdapters, value.statValue)
    writer.name("player")
    PlayerAdapter.obj(true).toJson(writer, customScalarAdapters, value.player)
  }
}

  object PlayerAdapter : Adapter<Player> {
  private val NAMES: List<String> = listOf(
    "__typename"
  )

  /**
   * There are two passes over one object. The first collects __typename. The second, after rewind,
   * hands the whole object to PublicUserAdapter, which skips "__typename" as an unlisted name.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Player {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Player needs a non-null __typename, so the read stops before the second pass if the object
    // lacks one.
    if (__typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    // Re-read the same object to pick up the public user fragment fields
    reader.rewind()
    // The rewind only works because LeaderboardEntryAdapter passes in the buffered reader made by
    // obj(true).
    val publicUser = PublicUserImpl_ResponseAdapter.PublicUserAdapter.fromJson(reader, customScalarAdapters)

    return Player(__typename = __typename, publicUser = publicUser)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Player) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The public user fields are written into the same object as __typename, not under a nested
    // name, which matches the two-pass read.
    PublicUserImpl_ResponseAdapter.PublicUserAdapter.toJson(writer, customScalarAdapters, value.publicUser)
  }
}
}
