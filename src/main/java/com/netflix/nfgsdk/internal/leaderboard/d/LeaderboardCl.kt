package com.netflix.nfgsdk.internal.leaderboard.d

import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.cl.model.game.LeaderboardService

/**
 * Logs the leaderboard requests: started (ParseError), completed with a response code, and
 * failed with the status the failure maps to (NoConnectionError).
 */
interface LeaderboardCl {
    fun ParseError(requestType: LeaderboardService, leaderboardName: String)

    fun NoConnectionError(requestType: LeaderboardService, leaderboardName: String, responseCode: String)

    fun NoConnectionError(status: LeaderboardStatus, throwable: Throwable)
}
