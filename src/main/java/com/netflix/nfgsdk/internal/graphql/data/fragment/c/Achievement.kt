/*
 * Describes, as Apollo compiled selections, the GraphQL fields read for an achievement: a required
 * name, an optional definition and a required status. The definition and status fields each carry
 * a nested selection that asks for __typename and then applies an inline fragment. That fragment's
 * fields come from AchievementDefinition or AchievementStatus. The lists are built once, on first
 * use of the object, and are only read afterwards.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.c

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.Logger
import com.netflix.nfgsdk.internal.graphql.data.b.alertSender
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.b.reportOnStartSession

object Achievement {
    /**
     * Declared before selections because object properties initialize top to bottom; declared
     * after it, this list would still be null when selections is built.
     */
    private val definitionSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename", type = canSendEvent.JSONException
                    .AuthFailureError()
                    .notNull()
            ).build()
            ,

            CompiledFragment.Builder(
                typeCondition = "NGPAchievement_Definition",
                possibleTypes = listOf("NGPAchievement_Definition")
            )
            .selections(AchievementDefinition.selections)
            .build()
        )


    /**
     * possibleTypes names both concrete status types, so a status whose __typename is
     * NGPAchievement_Locked matches here and then matches the Locked branch inside
     * AchievementStatus.selections.
     */
    private val statusSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename", type = canSendEvent.JSONException
                    .AuthFailureError()
                    .notNull()
            ).build()
            ,

            CompiledFragment.Builder(
                typeCondition = "NGPAchievement_Status",
                possibleTypes = listOf("NGPAchievement_Unlocked", "NGPAchievement_Locked")
            )
            .selections(AchievementStatus.selections)
            .build()
        )


    val selections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "name", type = Logger.ParseError.AuthFailureError()
                    .notNull()
            ).build()
            ,

            CompiledField.Builder(
                name = "definition", type = reportOnStartSession.ParseError.AuthFailureError()
            )
            .selections(definitionSelections)
            .build()
            ,

            CompiledField.Builder(
                name = "status", type = alertSender.ParseError
                    .NoConnectionError()
                    .notNull()
            )
            .selections(statusSelections)
            .build()
        )

}
