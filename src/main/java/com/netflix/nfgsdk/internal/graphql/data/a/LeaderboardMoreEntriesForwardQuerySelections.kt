/*
 * Builds the compiled selection tree for a query that pages forward through a leaderboard's
 * entries, handed out by selections(). Four lists nest: ngpLeaderboard(leaderboardName) at the
 * root, an NGPLeaderboard fragment with name and moreEntries(after, first), and an
 * NGPLeaderboard_EntriesConnection fragment whose fields come from the shared
 * LeaderboardConnection.connection(). Object properties initialize in textual order, so each list
 * is declared after the list it nests. Argument values are CompiledVariable names, which must
 * match variables declared by the query that uses these selections.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.getLoggingSource
import com.netflix.nfgsdk.internal.graphql.data.b.getPlatform

object LeaderboardMoreEntriesForwardQuerySelections {
    /**
     * The connection fragment lists only NGPLeaderboard_EntriesConnection as a possible type, so
     * its fields apply only when the returned __typename is exactly that name.
     */
    private val entriesConnectionSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError().notNull()
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "NGPLeaderboard_EntriesConnection",
                possibleTypes = listOf("NGPLeaderboard_EntriesConnection")
            ).selections(
                selections = com.netflix.nfgsdk.internal.graphql.data.fragment.c.LeaderboardConnection.connection()
            ).build()
        )

    /**
     * moreEntries is nullable and takes after and first from variables of the same names.
     */
    private val entriesPageSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "name",
                type = com.netflix.nfgsdk.internal.graphql.data.b.Logger.ParseError.AuthFailureError().notNull()
            ).build(),
            CompiledField.Builder(
                name = "moreEntries",
                type = getPlatform.AuthFailureError.ParseError()
            ).arguments(
                listOf(
                    CompiledArgument(
                        name = "after",
                        value = CompiledVariable("after")
                    ),
                    CompiledArgument(
                        name = "first",
                        value = CompiledVariable("first")
                    )
                )
            ).selections(
                selections = entriesConnectionSelections
            ).build()
        )

    private val leaderboardFragmentSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError().notNull()
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "NGPLeaderboard",
                possibleTypes = listOf("NGPLeaderboard")
            ).selections(
                selections = entriesPageSelections
            ).build()
        )

    /**
     * Root field; its type has no notNull(), so ngpLeaderboard may come back null.
     */
    private val ngpLeaderboardSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "ngpLeaderboard",
                type = getLoggingSource.ParseError.ParseError()
            ).arguments(
                listOf(
                    CompiledArgument(
                        name = "leaderboardName",
                        value = CompiledVariable("leaderboardName")
                    )
                )
            ).selections(
                selections = leaderboardFragmentSelections
            ).build()
        )

    @JvmStatic
    fun selections(): List<CompiledSelection> = ngpLeaderboardSelections
}
