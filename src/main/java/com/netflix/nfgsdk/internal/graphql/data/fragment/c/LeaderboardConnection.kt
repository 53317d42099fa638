/*
 * Describes, as Apollo compiled selections, a paginated leaderboard connection: a non-null
 * pageInfo object and a non-null list of edges, where each edge holds a node typed as a
 * leaderboard entry. The init block builds the lists from the inside out and wraps the selections
 * from PageInfo and LeaderboardEntryFields in fragments with a type condition. connection() hands
 * out the finished top-level list. The first access to this object runs its init block, and that
 * block calls the accessors that initialize PageInfo and LeaderboardEntryFields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.c

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.Platform
import com.netflix.nfgsdk.internal.graphql.data.b.UserInput
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.b.setImp

// Compiled selection sets for a leaderboard entry connection (page info and edges)
object LeaderboardConnection {

    /**
     * connection() returns this top-level list, which holds the pageInfo and edges fields; the
     * other three lists are reachable only through it.
     */
    private val connectionSelections: List<CompiledSelection>
    private val nodeSelections: List<CompiledSelection>
    private val entrySelections: List<CompiledSelection>
    private val pageInfoSelections: List<CompiledSelection>
    
    init {
       // The inner lists are assigned first because each outer builder reads a list already
       // assigned above it. __typename sits beside the fragment so a response object's type can be
       // matched against the PageInfo type condition.
       pageInfoSelections = listOf(CompiledField.Builder(
                    name = "__typename",
                    type = canSendEvent.JSONException.AuthFailureError().notNull()
                )
                        .build(),
            CompiledFragment.Builder(
                        typeCondition = "PageInfo",
                        possibleTypes = listOf("PageInfo")
                )
                        .selections(PageInfo.pageInfo())
                        .build()
            )

        // This uses the same pattern of __typename plus a fragment, so the entry fields apply only
        // to objects of type NGPLeaderboard_Entry.
        entrySelections = listOf(CompiledField.Builder(
                    name = "__typename",
                    type = canSendEvent.JSONException.AuthFailureError().notNull()
                )
                        .build(),
            CompiledFragment.Builder(
                        typeCondition = "NGPLeaderboard_Entry",
                        possibleTypes = listOf("NGPLeaderboard_Entry")
                )
                        .selections(LeaderboardEntryFields.entry())
                        .build()
            )

        nodeSelections = listOf(CompiledField.Builder(
                    name = "node",
                    type = Platform.JSONException.ParseError().notNull()
                )
                        .selections(entrySelections)
                        .build()
            )

        // Read the edges type from the inside out: notNull on the item, then list(), then notNull
        // on the list. Both the list and each edge in it are non-null.
        connectionSelections = listOf(CompiledField.Builder(
                    name = "pageInfo",
                    type = UserInput.NoConnectionError.ParseError().notNull()
                )
                        .selections(pageInfoSelections)
                        .build(),
            CompiledField.Builder(
                    name = "edges",
                    type = setImp.JSONException.ParseError().notNull().list().notNull()
                )
                        .selections(nodeSelections)
                        .build()
            )
    }

    @JvmStatic
    fun connection(): List<CompiledSelection> {
        return connectionSelections
    }
}
