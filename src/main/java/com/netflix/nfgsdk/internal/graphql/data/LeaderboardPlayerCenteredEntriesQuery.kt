/*
 * Describes a GraphQL query that asks for the player-centric entries of a named leaderboard,
 * capped by maxEntries. Both values are the operation's variables: they drive equals, hashCode and
 * toString, and serializeVariables writes them out through the variables adapter. The query text
 * pulls the entries through the leaderboardEntries fragment, which in turn uses the pageInfo,
 * leaderboardEntry and publicUser fragments. The response adapter maps the result into Data,
 * NgpLeaderboard, OnNGPLeaderboard and PlayerCentricEntries, and that chain ends in the shared
 * LeaderboardEntries fragment type.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.LeaderboardPlayerCenteredEntriesQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.b.GameTextLocale
import com.netflix.nfgsdk.internal.graphql.data.e.PlayerCenteredEntriesDataAdapter
import com.netflix.nfgsdk.internal.graphql.data.e.PlayerCenteredEntriesVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries

/**
 * Queries for a leader board's player centered entries given the leader board name and the max number of entries to return.
 */
class LeaderboardPlayerCenteredEntriesQuery(
        val leaderboardName: String, val maxEntries: Int) : Query<LeaderboardPlayerCenteredEntriesQuery.Data> {
    companion object {
        const val OPERATION_ID: String = "59a8d27de73b62243ee00b325c96174e2b603eb4168dba1b35bdd906c6703d1a"
        /**
         * The fragment definitions follow the operation in the same string because GraphQL
         * requires every spread fragment to be defined in the document. Removing one, such as
         * pageInfo used inside leaderboardEntries, would make the document invalid.
         */
        const val QUERY_DOCUMENT: String = "query LeaderboardPlayerCenteredEntries(${'$'}leaderboardName: ID!, ${'$'}maxEntries: Int!) { ngpLeaderboard(leaderboardName: ${'$'}leaderboardName) { __typename ... on NGPLeaderboard { name playerCentricEntries(maxEntries: ${'$'}maxEntries) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValue player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"
        const val OPERATION_NAME: String = "LeaderboardPlayerCenteredEntries"
    }
    override fun id() = OPERATION_ID
    override fun document() = QUERY_DOCUMENT
    override fun name() = OPERATION_NAME
    override fun rootField() = CompiledField.Builder(name = "data", type =
            GameTextLocale.queryType()).selections(LeaderboardPlayerCenteredEntriesQuerySelections.selections()).build()
    override fun adapter(): Adapter<Data> = PlayerCenteredEntriesDataAdapter.obj()
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaderboardPlayerCenteredEntriesQuery) return false
        if(leaderboardName != other.leaderboardName) return false
        if(maxEntries != other.maxEntries) return false
        return true
    }

    /**
     * Combines both variables with the usual 31-multiplier pattern. With a name hash of h and
     * maxEntries 10, the result is 31 * h + 10, since an Int hashes to its own value.
     */
    override fun hashCode(): Int {
        var result = leaderboardName.hashCode()
        result = 31 * result + maxEntries.hashCode()
        return result
    }

    override fun toString() = "LeaderboardPlayerCenteredEntriesQuery(leaderboardName=$leaderboardName, maxEntries=$maxEntries)"
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        PlayerCenteredEntriesVariablesAdapter.toJson(writer, customScalarAdapters, this@LeaderboardPlayerCenteredEntriesQuery)
    }

    data class Data(
        val ngpLeaderboard: NgpLeaderboard?
    ) : Query.Data

    data class NgpLeaderboard(
        val __typename: String,
        val onNGPLeaderboard: OnNGPLeaderboard?
    )

    data class OnNGPLeaderboard(
        val name: String,
        val playerCentricEntries: PlayerCentricEntries?
    )

    /**
     * leaderboardEntries holds the fields selected by the leaderboardEntries fragment on this same
     * object. It can be null, so callers check it before reading pageInfo or edges.
     */
    data class PlayerCentricEntries(
        val __typename: String,
        val leaderboardEntries: LeaderboardEntries?
    )
}
