/*
 * Converts the Achievements query's JSON response into Achievements.Data and back. Data reads the
 * ngpAchievements array, wrapping AchievementAdapter in obj(true) and list() so that each element
 * is handled in turn. For each element, AchievementAdapter first reads __typename, rewinds the
 * reader, and then reads the whole object again through the shared achievement fragment adapter.
 * Writing mirrors this order: __typename comes first, followed by the fragment's fields in the
 * same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.Achievements
import com.netflix.nfgsdk.internal.graphql.data.fragment.AchievementImpl_ResponseAdapter

/**
 * Response adapters of the Achievements query. The achievement fragment goes through fragment.AchievementImpl_ResponseAdapter.AchievementAdapter.
 */
class Achievements_ResponseAdapter {
  object Data : Adapter<Achievements.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("ngpAchievements")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Achievements.Data {
      var ngpAchievements: List<Achievements.NgpAchievement>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element so that AchievementAdapter can rewind over it and read
          // it twice.
          0 -> ngpAchievements = AchievementAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the response has no ngpAchievements key, the variable stays null and the !! throws a
      // NullPointerException.
      return Achievements.Data(ngpAchievements!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Achievements.Data) {
      writer.name("ngpAchievements")
      AchievementAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.ngpAchievements)
    }
  }

  object AchievementAdapter : Adapter<Achievements.NgpAchievement> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Achievements.NgpAchievement {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An element without __typename makes check throw an IllegalStateException with this
      // message.
      check(__typename != null) { "__typename was not found" }
      // Rewinding to the start of the object lets the fragment adapter see every field, including
      // __typename, on a second pass.
      reader.rewind()
      val achievement = AchievementImpl_ResponseAdapter.AchievementAdapter.fromJson(reader, customScalarAdapters)
      return Achievements.NgpAchievement(__typename, achievement)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Achievements.NgpAchievement) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written for the fragment; its fields go into the same JSON object right after
      // __typename.
      AchievementImpl_ResponseAdapter.AchievementAdapter.toJson(writer, customScalarAdapters, value.achievement)
    }
  }
}
