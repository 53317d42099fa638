/*
 * LeaderboardsManager calls logStarted first, logFailed only when the request throws, and then
 * logCompleted in every case, passing the status name as responseCode.
 */
package com.netflix.nfgsdk.internal.leaderboard.d

import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.cl.model.game.LeaderboardService

/**
 * Logs the leaderboard requests: started, completed with a response code, and failed with the
 * status the failure maps to.
 */
interface LeaderboardCl {
    fun logStarted(requestType: LeaderboardService, leaderboardName: String)

    fun logCompleted(requestType: LeaderboardService, leaderboardName: String, responseCode: String)

    fun logFailed(status: LeaderboardStatus, throwable: Throwable)
}
