/*
 * Maps the six fields of an achievement definition between JSON and AchievementDefinition: title
 * and the two descriptions are required strings, while the two icon urls and createdAt are untyped
 * Any? values read and written through NullableAnyAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes the achievementDefinition fragment (AchievementDefinition) inside the object that
 * AchievementImpl_ResponseAdapter.DefinitionAdapter has opened.
 */
object ReferenceAdapter : Adapter<AchievementDefinition> {
  /**
   * Each name's position is the index that the when in fromJson branches on.
   */
  private val RESPONSE_NAMES: List<String> = listOf("title", "lockedDescription", "lockedIconUrl",
      "unlockedDescription", "unlockedIconUrl", "createdAt")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementDefinition {
    var title: String? = null
    var lockedDescription: String? = null
    var lockedIconUrl: Any? = null
    var unlockedDescription: String? = null
    var unlockedIconUrl: Any? = null
    var createdAt: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> lockedDescription = StringAdapter.fromJson(reader, customScalarAdapters)
        // NullableAnyAdapter keeps the JSON value as read, so a string stays a String and a JSON
        // null stays null, with no scalar conversion.
        2 -> lockedIconUrl = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        3 -> unlockedDescription = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> unlockedIconUrl = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        5 -> createdAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The !! on title, lockedDescription and unlockedDescription throws NullPointerException when
    // any of them never appeared; the three Any? fields stay null when absent.
    return AchievementDefinition(title!!, lockedDescription!!, lockedIconUrl, unlockedDescription!!, unlockedIconUrl, createdAt)
  }

  /**
   * Writes all six names in list order, with null Any? values written as JSON null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AchievementDefinition) {
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("lockedDescription")
    StringAdapter.toJson(writer, customScalarAdapters, value.lockedDescription)
    writer.name("lockedIconUrl")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.lockedIconUrl)
    writer.name("unlockedDescription")
    StringAdapter.toJson(writer, customScalarAdapters, value.unlockedDescription)
    writer.name("unlockedIconUrl")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.unlockedIconUrl)
    writer.name("createdAt")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
  }
}
