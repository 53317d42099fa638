/*
 * Describes the selections for looking up one leaderboard by name and reading its name and the
 * current player's entry. The tree nests four lists: the root field, a type check for
 * NGPLeaderboard, that type's fields, and a type check for NGPLeaderboard_Entry. The fields of
 * that last type come from LeaderboardEntryFields.entry(). Each list is declared above the one
 * that refers to it, so it is already built when it is read.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.getLocalLogger
import com.netflix.nfgsdk.internal.graphql.data.b.getLoggingSource

object Leaderboard {
    /**
     * entry() is called once, when this object is set up, and its result is kept inside this list.
     */
    private val entryFragmentSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "__typename", type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError().notNull()).build(),
        CompiledFragment.Builder(typeCondition = "NGPLeaderboard_Entry",
            possibleTypes = listOf("NGPLeaderboard_Entry"))
            .selections(selections = com.netflix.nfgsdk.internal.graphql.data.fragment.c.LeaderboardEntryFields.entry()).build()
    )

    /**
     * name is non-null, while currentPlayerEntry has no notNull and may be absent.
     */
    private val entryFieldSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "name", type = com.netflix.nfgsdk.internal.graphql.data.b.Logger.ParseError.AuthFailureError().notNull()).build(),
        CompiledField.Builder(name = "currentPlayerEntry", type = getLocalLogger.NoConnectionError.NoConnectionError()).selections(selections = entryFragmentSelections).build()
    )

    private val leaderboardSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "__typename", type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError().notNull()).build(),
        CompiledFragment.Builder(typeCondition = "NGPLeaderboard",
            possibleTypes = listOf("NGPLeaderboard"))
            .selections(selections = entryFieldSelections).build()
    )

    /**
     * The argument and the variable share the name leaderboardName, and the field itself is
     * nullable.
     */
    private val leaderboardFieldSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "ngpLeaderboard", type = getLoggingSource.ParseError.ParseError())
            .arguments(arguments = listOf(
                CompiledArgument(name = "leaderboardName", value = CompiledVariable("leaderboardName"))
            ))
            .selections(selections = leaderboardSelections).build()
    )

    val selections: List<CompiledSelection>
        get() = leaderboardFieldSelections
}
