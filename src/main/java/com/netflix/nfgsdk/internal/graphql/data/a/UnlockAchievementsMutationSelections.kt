/*
 * Builds the Apollo selection for ngpAchievement_unlock, using two small helpers so the
 * achievementName field and the error fragment shape are written once. The input variable goes in.
 * Each element of the result is read by __typename as either a success with its idempotentKey and
 * unlockedAt, or as an unknown or archived achievement error with an optional message.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.EventSender
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.b.getAllSnapshotsToSend

/**
 * Selections of unlockAchievements: one outcome per unlock input, a success or one of two errors.
 */
object UnlockAchievementsMutationSelections {
  /**
   * Builds a new field on every call, so each fragment gets its own instance; achievementName is
   * non-null in every branch.
   */
  private fun name() = CompiledField.Builder(name = "achievementName", type = canSendEvent.JSONException.AuthFailureError().notNull()).build()

  /**
   * Both error types share this shape, so adding a field here adds it to both of them.
   */
  private fun error(type: String) = CompiledFragment.Builder(typeCondition = type, possibleTypes = listOf(type))
    .selections(listOf(name(), CompiledField.Builder(name = "message", type = canSendEvent.JSONException.AuthFailureError()).build()))
    .build()

  /**
   * Element and list are both notNull, so the result is a non-null list with no null entries; the
   * input argument reads the operation variable of the same name.
   */
  private val unlock: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "ngpAchievement_unlock", type = getAllSnapshotsToSend.type.notNull().list().notNull())
      .arguments(listOf(CompiledArgument(name = "input", value = CompiledVariable("input"))))
      .selections(listOf(
        CompiledField.Builder(name = "__typename", type = canSendEvent.JSONException.AuthFailureError().notNull()).build(),
        CompiledFragment.Builder(typeCondition = "NGPAchievement_UnlockSuccess", possibleTypes = listOf("NGPAchievement_UnlockSuccess"))
          .selections(listOf(
            name(),
            CompiledField.Builder(name = "idempotentKey", type = canSendEvent.JSONException.AuthFailureError().notNull()).build(),
            CompiledField.Builder(name = "unlockedAt", type = EventSender.dateTimeType.notNull()).build()
          ))
          .build(),
        error("NGPAchievement_UnknownAchievementError"),
        error("NGPAchievement_ArchivedAchievementError")
      ))
      .build()
  )

  fun AuthFailureError(): List<CompiledSelection> = unlock
}
