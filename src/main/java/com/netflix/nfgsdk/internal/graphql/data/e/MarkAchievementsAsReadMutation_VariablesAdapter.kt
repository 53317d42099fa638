/*
 * Serializes the mutation's variables for sending: toJson writes the input name, then the whole
 * list through MarkAsReadInputAdapter, which fills each element's object with two required
 * strings.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.MarkAchievementsAsReadMutation
import com.netflix.nfgsdk.internal.graphql.data.b.NGPAchievement_MarkAsReadInput

/**
 * Variables adapter of the markAchievementsAsRead mutation: input is a list of NGPAchievement_MarkAsReadInput objects.
 */
object MarkAchievementsAsReadMutation_VariablesAdapter {
  fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MarkAchievementsAsReadMutation) {
    writer.name("input")
    // obj() opens and closes a JSON object around each element and list() wraps them in an array,
    // so MarkAsReadInputAdapter only writes name/value pairs; an empty list writes [].
    MarkAsReadInputAdapter.obj().list().toJson(writer, customScalarAdapters, value.input)
  }

  /**
   * Only writes; because this is an input type, reading one throws IllegalStateException.
   */
  object MarkAsReadInputAdapter : Adapter<NGPAchievement_MarkAsReadInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NGPAchievement_MarkAsReadInput =
        throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NGPAchievement_MarkAsReadInput) {
      writer.name("achievementName")
      StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
      writer.name("idempotentKey")
      // Both fields use the non-null StringAdapter, so every element always carries both names.
      StringAdapter.toJson(writer, customScalarAdapters, value.idempotentKey)
    }
  }
}
