/*
 * Describes a single leaderboard entry as compiled selections: non-null position, rank and
 * statValue scalars plus a non-null player object. The player's selections come from PlayerFields
 * and are wrapped in an NGPPlayer fragment next to a __typename field. entry() exposes the
 * finished list, which LeaderboardConnection nests under each edge's node.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.c

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.Platform.PlatformImpl
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.b.reinitForVppa
import com.netflix.nfgsdk.internal.graphql.data.b.removeIfExclusiveContext

// Compiled selection sets for a single leaderboard entry and its player
object LeaderboardEntryFields {

    private val entrySelections: List<CompiledSelection>
    private val playerFragmentSelections: List<CompiledSelection>
    
    init {
        // This list is built before entrySelections because the player field below passes it in.
        // Calling PlayerFields.player() here initializes that object first.
        playerFragmentSelections = listOf(CompiledField.Builder(
                    name = "__typename",
                    type = canSendEvent.JSONException.AuthFailureError().notNull()
                )
                        .build(),
            CompiledFragment.Builder(
                        typeCondition = "NGPPlayer",
                        possibleTypes = listOf("NGPPlayer")
                )
                        .selections(PlayerFields.player())
                        .build()
            )

        // All four fields are declared non-null. position and rank use the same scalar type
        // reference.
        entrySelections = listOf(CompiledField.Builder(
                    name = "position",
                    type = reinitForVppa.NoConnectionError.NoConnectionError().notNull()
                )
                        .build(),
            CompiledField.Builder(
                    name = "rank",
                    type = reinitForVppa.NoConnectionError.NoConnectionError().notNull()
                )
                        .build(),
            CompiledField.Builder(
                    name = "statValue",
                    type = removeIfExclusiveContext.NoConnectionError.AuthFailureError().notNull()
                )
                        .build(),
            CompiledField.Builder(
                    name = "player",
                    type = PlatformImpl.ParseError.AuthFailureError().notNull()
                )
                        .selections(playerFragmentSelections)
                        .build()
            )
    }

    @JvmStatic
    fun entry(): List<CompiledSelection> {
        return entrySelections
    }
}
