/*
 * Describes a player as compiled selections: a non-null id, plus a nullable publicIdentity whose
 * nullable handle object holds a nullable fullHandle string. The lists are built from the
 * innermost handle outward. player() returns the outer list, which LeaderboardEntryFields embeds
 * under its NGPPlayer fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.c

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.GameAppVersion
import com.netflix.nfgsdk.internal.graphql.data.b.Logger
import com.netflix.nfgsdk.internal.graphql.data.b.SimpleOperation
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent

// Compiled selection sets for a player (id and public handle)
object PlayerFields {

    private val playerSelections: List<CompiledSelection>
    private val publicIdentitySelections: List<CompiledSelection>
    private val handleSelections: List<CompiledSelection>
    
    init {
        // fullHandle has no notNull wrapper, so a handle whose text is null still matches.
        handleSelections = listOf(CompiledField.Builder(
                    name = "fullHandle",
                    type = canSendEvent.JSONException.AuthFailureError()
                )
                        .build()
            )

        // Here __typename is a plain field next to handle rather than a guard for a fragment. The
        // handle object itself is also nullable.
        publicIdentitySelections = listOf(CompiledField.Builder(
                    name = "__typename",
                    type = canSendEvent.JSONException.AuthFailureError().notNull()
                )
                        .build(),
            CompiledField.Builder(
                    name = "handle",
                    type = SimpleOperation.NoConnectionError.NoConnectionError()
                )
                        .selections(handleSelections)
                        .build()
            )

        // id is the only required field. A player with a null publicIdentity still fits this
        // selection.
        playerSelections = listOf(CompiledField.Builder(
                    name = "id",
                    type = Logger.ParseError.AuthFailureError().notNull()
                )
                        .build(),
            CompiledField.Builder(
                    name = "publicIdentity",
                    type = GameAppVersion.ParseError.ParseError()
                )
                        .selections(publicIdentitySelections)
                        .build()
            )
    }

    /**
     * Returns the shared list built once in the init block.
     */
    @JvmStatic
    fun player(): List<CompiledSelection> {
        return playerSelections
    }
}
