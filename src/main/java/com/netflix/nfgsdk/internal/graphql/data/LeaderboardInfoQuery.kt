/*
 * Describes one GraphQL query operation for the Apollo client. It carries the single
 * leaderboardName variable and supplies the query text, operation id and name. It also points to
 * the adapters that write that variable and parse the response. The parsed response nests as Data,
 * then NgpLeaderboard, then OnNGPLeaderboard, and each level may be null where the server returns
 * nothing.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.NgpLeaderboardQuery
import com.netflix.nfgsdk.internal.graphql.data.b.GameTextLocale
import com.netflix.nfgsdk.internal.graphql.data.e.LeaderboardInfoDataAdapter
import com.netflix.nfgsdk.internal.graphql.data.e.LeaderboardInfoVariablesAdapter

/**
 * Queries for a leader board's name and total player entries given the leader board name.
 */
class LeaderboardInfoQuery(val leaderboardName: String) : Query<LeaderboardInfoQuery.Data> {
    companion object {
        const val OPERATION_ID: String = "4c6ce26a5699e37aefe5c22b299acdbd261378f36f57da6f6b59d0ebbbc4a792"
        /**
         * The $leaderboardName placeholders are written as ${'$'} so Kotlin does not treat them as
         * string templates. Because name and totalPlayerEntries sit inside an inline fragment,
         * they arrive only when the returned object is an NGPLeaderboard.
         */
        const val QUERY_DOCUMENT: String = "query LeaderboardInfo(${'$'}leaderboardName: ID!) { ngpLeaderboard(leaderboardName: ${'$'}leaderboardName) { __typename ... on NGPLeaderboard { name totalPlayerEntries } } }"
        const val OPERATION_NAME: String = "LeaderboardInfo"
    }
    override fun id() = OPERATION_ID
    override fun document() = QUERY_DOCUMENT
    override fun name() = OPERATION_NAME
    override fun rootField() = CompiledField.Builder(name = "data", type =
            GameTextLocale.queryType()).selections(NgpLeaderboardQuery.ngpLeaderboard()).build()
    override fun adapter(): Adapter<Data> = LeaderboardInfoDataAdapter.obj()
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaderboardInfoQuery) return false
        // Equality and hashCode depend only on leaderboardName, so two instances for the same
        // board compare equal and hash alike.
        if(leaderboardName != other.leaderboardName) return false
        return true
    }

    override fun hashCode() = leaderboardName.hashCode()
    override fun toString() = "LeaderboardInfoQuery(leaderboardName=$leaderboardName)"
    /**
     * Writes the query's only variable, leaderboardName, as JSON through the variables adapter.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        LeaderboardInfoVariablesAdapter.toJson(writer, customScalarAdapters, this@LeaderboardInfoQuery)
    }

    data class Data(
        val ngpLeaderboard: NgpLeaderboard?
    ) : Query.Data

    /**
     * onNGPLeaderboard is null when __typename names a type other than NGPLeaderboard, since its
     * fields come from the inline fragment.
     */
    data class NgpLeaderboard(
        val __typename: String,
        val onNGPLeaderboard: OnNGPLeaderboard?
    )

    data class OnNGPLeaderboard(
        val name: String,
        val totalPlayerEntries: Int?
    )
}
