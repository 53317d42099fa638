/*
 * Lists the fields read from an NGPAchievement_Definition: a title, a locked and an unlocked
 * description with matching icon URLs, and a creation time. Achievement plugs this list into the
 * inline fragment on its definition field, and nothing in this file reads the list itself.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.c

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.LocalNotificationScheduled
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent

object AchievementDefinition {
    /**
     * The title and both descriptions are wrapped in notNull and must be present. Both icon URLs
     * and createdAt have no notNull, so a response may leave any of them null.
     */
    val selections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "title", type = canSendEvent.JSONException
                    .AuthFailureError()
                    .notNull()
            ).build()
            ,

            CompiledField.Builder(
                name = "lockedDescription", type = canSendEvent.JSONException
                    .AuthFailureError()
                    .notNull()
            ).build()
            ,

            CompiledField.Builder(
                name = "lockedIconUrl", type = LocalNotificationScheduled.NetworkError
                    .ParseError()
            ).build()
            ,

            CompiledField.Builder(
                name = "unlockedDescription", type = canSendEvent.JSONException
                    .AuthFailureError()
                    .notNull()
            ).build()
            ,

            CompiledField.Builder(
                name = "unlockedIconUrl", type = LocalNotificationScheduled.NetworkError
                    .ParseError()
            ).build()
            ,

            CompiledField.Builder(
                name = "createdAt", type = com.netflix.nfgsdk.internal.graphql.data.b.EventSender.AuthFailureError.NoConnectionError()
            ).build()
        )

}
