/*
 * Serializes the variables of UnlockAchievementsMutation into JSON: toJson writes the input name,
 * then passes the whole list to UnlockInputAdapter wrapped by obj() and list(), so each element
 * becomes one object in a single array.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.UnlockAchievementsMutation
import com.netflix.nfgsdk.internal.graphql.data.b.NGPAchievement_UnlockInput

/**
 * Variables adapter of UnlockAchievementsMutation: input is a list of NGPAchievement_UnlockInput objects.
 */
object UnlockAchievementsMutation_VariablesAdapter {
  fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UnlockAchievementsMutation) {
    writer.name("input")
    // Two inputs come out as an array of two objects, each with achievementName then
    // idempotentKey; an empty list writes an empty array.
    UnlockInputAdapter.obj().list().toJson(writer, customScalarAdapters, value.input)
  }

  object UnlockInputAdapter : Adapter<NGPAchievement_UnlockInput> {
    /**
     * Reading this input type is not supported; any call throws IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NGPAchievement_UnlockInput =
        throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NGPAchievement_UnlockInput) {
      writer.name("achievementName")
      StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
      writer.name("idempotentKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.idempotentKey)
    }
  }
}
