/*
 * Describes, as Apollo compiled selections, the field tree of a query that reads a list of
 * achievements. Each inner list is declared before the list that nests it, because an object sets
 * its properties top to bottom, and a later property read too early would still be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object Achievements {
    /**
     * __typename is read first so that the object's concrete type can be checked against the
     * fragment's condition. Here the condition and the only possible type are both NGPAchievement.
     */
    private val achievementFragmentSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "__typename", type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError().notNull()).build(),
        CompiledFragment.Builder(typeCondition = "NGPAchievement",
            possibleTypes = listOf("NGPAchievement"))
            .selections(selections = com.netflix.nfgsdk.internal.graphql.data.fragment.c.Achievement.selections)
            .build()
    )

    /**
     * notNull().list().notNull() gives [T!]!, so neither the list nor any of its elements may be
     * null.
     */
    private val ngpAchievementsSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "ngpAchievements", type = com.netflix.nfgsdk.internal.graphql.data.b.dumpEvent.ParseError.NoConnectionError().notNull().list().notNull()).selections(selections = achievementFragmentSelections).build()
    )

    val selections: List<CompiledSelection>
        get() = ngpAchievementsSelections
}
