/*
 * Fetches the entries around the current player on one leaderboard, up to maxEntries, and converts
 * the response through LeaderboardUtils.resolveNoConnection into a LeaderboardEntriesResult. Both
 * the top-level typename and the player-centric entries are read from the response data and passed
 * on. The page and status of the mapped response are then copied into the public result.
 */
package com.netflix.nfgsdk.internal.leaderboard.e

import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCenteredEntriesQuery

internal class RequestEntriesAroundCurrentPlayer(private val leaderboardName: String,
                          private val maxEntries: Int,
                          private val userAgent: UserAgent) {

    suspend fun requestEntries(): Leaderboards.LeaderboardEntriesResult {
        val query = LeaderboardPlayerCenteredEntriesQuery(leaderboardName, maxEntries)
        val request = userAgent.getGraphQLRepository().query(query)

        // dataAssertNoErrors is called twice on one response. Anything it throws escapes here,
        // outside the catch in resolve.
        val error = LeaderboardUtils
                .resolveNoConnection(request.dataAssertNoErrors.ngpLeaderboard?.__typename, request.dataAssertNoErrors.ngpLeaderboard?.onNGPLeaderboard?.playerCentricEntries)

        val status = error.status
        return Leaderboards.LeaderboardEntriesResult(error.page, status)
    }
}
