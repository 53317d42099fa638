/*
 * Reads the JSON result of the markAchievementsAsRead mutation into model objects and writes it
 * back. The result is a list with one element per achievement. MarkAsReadAdapter reads each
 * element's __typename, then rewinds the buffered element three times, letting SuccessAdapter,
 * UnknownAdapter or LockedAdapter read it again when its type name matches. So each element
 * carries at most one of three outcomes: a success with name, idempotent key and read time, or one
 * of two errors with the name and an optional message. toJson writes __typename first and then the
 * fields of whichever outcome is set.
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
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.MarkAchievementsAsReadMutation

/**
 * Response adapters of the markAchievementsAsRead mutation.
 */
class MarkAchievementsAsReadMutation_ResponseAdapter {
  object Data : Adapter<MarkAchievementsAsReadMutation.Data> {
    /**
     * Names this adapter looks for; selectName skips values under other names and returns -1 once
     * the object ends.
     */
    private val RESPONSE_NAMES: List<String> = listOf("ngpAchievement_unlockedMarkAsRead")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkAchievementsAsReadMutation.Data {
      var ngpAchievement_unlockedMarkAsRead: List<MarkAchievementsAsReadMutation.NgpAchievement_unlockedMarkAsRead>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() expects a JSON array and applies the buffered element adapter to each entry in
          // order, so every element can be rewound on its own; an empty array gives an empty list.
          0 -> ngpAchievement_unlockedMarkAsRead = MarkAsReadAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The list is required, so a response without ngpAchievement_unlockedMarkAsRead makes !!
      // throw NullPointerException.
      return MarkAchievementsAsReadMutation.Data(ngpAchievement_unlockedMarkAsRead!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MarkAchievementsAsReadMutation.Data) {
      writer.name("ngpAchievement_unlockedMarkAsRead")
      MarkAsReadAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.ngpAchievement_unlockedMarkAsRead)
    }
  }

  /**
   * Decides, per list element, which of the three outcome adapters reads the element.
   */
  object MarkAsReadAdapter : Adapter<MarkAchievementsAsReadMutation.NgpAchievement_unlockedMarkAsRead> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Example: an element with __typename "NGPAchievement_AchievementLockedError" passes only the
     * third check, so the result holds that error and nulls for the success and
     * unknown-achievement outcomes.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkAchievementsAsReadMutation.NgpAchievement_unlockedMarkAsRead {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No __typename means no outcome can be chosen, so parsing stops with IllegalStateException.
      check(__typename != null) { "__typename was not found" }
      // Every check is preceded by a rewind, because whichever adapter ran before may have moved
      // the reader to the end of the element; dropping one would leave the next adapter starting
      // where the previous one stopped.
      reader.rewind()
      val onNGPAchievement_MarkAsReadSuccess = if (possibleTypes("NGPAchievement_MarkAsReadSuccess").evaluate(customScalarAdapters.variables(), __typename)) SuccessAdapter.fromJson(reader, customScalarAdapters) else null
      reader.rewind()
      val onNGPAchievement_UnknownAchievementError = if (possibleTypes("NGPAchievement_UnknownAchievementError").evaluate(customScalarAdapters.variables(), __typename)) UnknownAdapter.fromJson(reader, customScalarAdapters) else null
      reader.rewind()
      val onNGPAchievement_AchievementLockedError = if (possibleTypes("NGPAchievement_AchievementLockedError").evaluate(customScalarAdapters.variables(), __typename)) LockedAdapter.fromJson(reader, customScalarAdapters) else null
      return MarkAchievementsAsReadMutation.NgpAchievement_unlockedMarkAsRead(__typename, onNGPAchievement_MarkAsReadSuccess, onNGPAchievement_UnknownAchievementError, onNGPAchievement_AchievementLockedError)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MarkAchievementsAsReadMutation.NgpAchievement_unlockedMarkAsRead) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Outcomes write their fields into the element object itself after __typename, in the same
      // order fromJson checks them.
      value.onNGPAchievement_MarkAsReadSuccess?.let { SuccessAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPAchievement_UnknownAchievementError?.let { UnknownAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPAchievement_AchievementLockedError?.let { LockedAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  /**
   * Reached only when __typename is "NGPAchievement_MarkAsReadSuccess".
   */
  object SuccessAdapter : Adapter<MarkAchievementsAsReadMutation.MarkAsReadSuccess> {
    /**
     * All three fields are required; if any is missing, the !! checks after the loop throw
     * NullPointerException.
     */
    private val RESPONSE_NAMES: List<String> = listOf("achievementName", "idempotentKey", "readAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkAchievementsAsReadMutation.MarkAsReadSuccess {
      var achievementName: String? = null
      var idempotentKey: String? = null
      var readAt: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> idempotentKey = StringAdapter.fromJson(reader, customScalarAdapters)
          // AnyAdapter keeps readAt as whatever JSON value the response holds, without converting
          // it to a date type, and toJson writes it back the same way.
          2 -> readAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return MarkAchievementsAsReadMutation.MarkAsReadSuccess(achievementName!!, idempotentKey!!, readAt!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MarkAchievementsAsReadMutation.MarkAsReadSuccess) {
      writer.name("achievementName")
      StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
      writer.name("idempotentKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.idempotentKey)
      writer.name("readAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.readAt)
    }
  }

  /**
   * Reached only when __typename is "NGPAchievement_UnknownAchievementError".
   */
  object UnknownAdapter : Adapter<MarkAchievementsAsReadMutation.UnknownAchievementError> {
    private val RESPONSE_NAMES: List<String> = listOf("achievementName", "message")

    /**
     * achievementName is required and message is optional: a missing or null message gives a null
     * message, but a missing achievementName makes !! throw NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkAchievementsAsReadMutation.UnknownAchievementError {
      var achievementName: String? = null
      var message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return MarkAchievementsAsReadMutation.UnknownAchievementError(achievementName!!, message)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MarkAchievementsAsReadMutation.UnknownAchievementError) {
      writer.name("achievementName")
      StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
      writer.name("message")
      // A null message is written as an explicit JSON null, so the written object always has both
      // names.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

  /**
   * Reads the same two fields with the same rules as UnknownAdapter; only the model type differs,
   * which is what keeps the two errors apart.
   */
  object LockedAdapter : Adapter<MarkAchievementsAsReadMutation.AchievementLockedError> {
    private val RESPONSE_NAMES: List<String> = listOf("achievementName", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkAchievementsAsReadMutation.AchievementLockedError {
      var achievementName: String? = null
      var message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return MarkAchievementsAsReadMutation.AchievementLockedError(achievementName!!, message)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MarkAchievementsAsReadMutation.AchievementLockedError) {
      writer.name("achievementName")
      StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
