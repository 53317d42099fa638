/*
 * Fetches the top entries of one named leaderboard through the user agent's GraphQL repository and
 * wraps the outcome in a public LeaderboardEntriesResult. The query is built from the name and
 * entry limit given at construction. The response's leaderboard typename and entry list go to
 * LeaderboardUtils.resolveTimeout, and the page and status it returns are copied into the result.
 */
package com.netflix.nfgsdk.internal.leaderboard.e

import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery

internal class RequestTopEntries(private val leaderboardName: String,
                                    private val maxEntries: Int,
                                    private val userAgent: UserAgent) {

    /**
     * This follows the same flow as RequestEntriesAroundCurrentPlayer but resolves through resolveTimeout, so a success
     * response carries page data and entries.
     */
    suspend fun requestEntries(): Leaderboards.LeaderboardEntriesResult {
        val query = LeaderboardTopEntriesQuery(leaderboardName, maxEntries)
        // The response is read twice below through dataAssertNoErrors, which throws an
        // ApolloException when it carries errors; nothing here catches it, so the exception
        // reaches the caller of requestEntries.
        val request = userAgent.getGraphQLRepository().query(query)
        // A null anywhere in either chain passes null. A null typename gives ERROR_UNKNOWN, while
        // a null payload on success still gives OK with no entries.
        val error = LeaderboardUtils.resolveTimeout(
                request.dataAssertNoErrors.ngpLeaderboard?.__typename,
                request.dataAssertNoErrors.ngpLeaderboard?.onNGPLeaderboard?.topEntries?.leaderboardEntries)

        val status = error.status
        return Leaderboards.LeaderboardEntriesResult(error.page, status)
    }
}
