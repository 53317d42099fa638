/*
 * Fetches a page of entries after or before a cursor on one leaderboard and turns it into a
 * LeaderboardEntriesResult. fetchPage picks the forward or backward query by direction. Both run
 * through the user agent's GraphQL repository and pass the top-level typename and the page
 * fragment to LeaderboardUtils.resolveTimeout, whose page and status are then copied out.
 */
package com.netflix.nfgsdk.internal.leaderboard.e

import com.netflix.android.api.common.FetchDirection
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery

class RequestMoreEntries(
    private val leaderboardName: String,
    private val cursor: String,
    private val maxEntries: Int,
    private val direction: FetchDirection,
    private val userAgent: UserAgent
) {

    suspend fun fetchPage(): Leaderboards.LeaderboardEntriesResult {
        // Only AFTER goes to queryAfter; every other FetchDirection value is served by
        // queryBefore.
        val response = if (direction == FetchDirection.AFTER) queryAfter() else queryBefore()
        // Only the page and the status are carried over from the internal response.
        return Leaderboards.LeaderboardEntriesResult(response.page, response.status)
    }

    private suspend fun queryAfter(): com.netflix.nfgsdk.internal.leaderboard.c.LeaderboardEntriesResponse {
        // The cursor and maxEntries are passed to the query unchanged, as its variables.
        val query = LeaderboardMoreEntriesForwardQuery(leaderboardName, maxEntries, cursor)
        val factory = LeaderboardUtils
        val response =
            userAgent.getGraphQLRepository().query(query).dataAssertNoErrors.ngpLeaderboard
        // A null response is not rejected here: each argument becomes null and is passed on to the
        // factory as is.
        return factory.resolveTimeout(response?.__typename, response?.onNGPLeaderboard?.moreEntries?.leaderboardEntries)
    }

    private suspend fun queryBefore(): com.netflix.nfgsdk.internal.leaderboard.c.LeaderboardEntriesResponse {
        // Takes the same variables as the forward query; only the query type differs.
        val query = LeaderboardMoreEntriesBackwardQuery(leaderboardName, maxEntries, cursor)
        val factory = LeaderboardUtils
        val response =
            userAgent.getGraphQLRepository().query(query).dataAssertNoErrors.ngpLeaderboard
        // As in queryAfter, a null response yields null for both arguments.
        return factory.resolveTimeout(response?.__typename, response?.onNGPLeaderboard?.moreEntries?.leaderboardEntries)
    }
}
