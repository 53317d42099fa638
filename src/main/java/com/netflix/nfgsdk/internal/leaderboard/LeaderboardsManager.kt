/*
 * Implements the public Leaderboards API by turning each of its five calls into one coroutine on a
 * main-thread scope. Every call wraps a request object for the user agent, such as
 * RequestTopEntries or RequestMoreEntries, and passes it to the generic request helper. Along with
 * it go how to read a status from the result, how to build a failure result, and which callback
 * method receives the result. The entry-list calls share the entries shortcut, while the
 * single-entry and info calls use request directly.
 */
package com.netflix.nfgsdk.internal.leaderboard

import com.netflix.android.api.common.FetchDirection
import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.cl.model.game.LeaderboardService
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.NfSdkManager
import com.netflix.nfgsdk.internal.leaderboard.e.RequestMoreEntries
import com.netflix.nfgsdk.internal.leaderboard.e.RequestCurrentPlayerEntry
import com.netflix.nfgsdk.internal.leaderboard.e.LeaderboardUtils
import com.netflix.nfgsdk.internal.leaderboard.e.RequestLeaderboardInfo
import com.netflix.nfgsdk.internal.leaderboard.e.RequestEntriesAroundCurrentPlayer
import com.netflix.nfgsdk.internal.leaderboard.e.RequestTopEntries
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The Leaderboards component: each request runs, once the platform is up, on the user agent's
 * GraphQL repository; it is logged as started and completed, a failure is logged with the status
 * it maps to, and the result reaches the callback on the main thread.
 */
internal class LeaderboardsManager(
    netflixSdk: NfSdkManager,
    private val leaderboardCl: com.netflix.nfgsdk.internal.leaderboard.d.LeaderboardCl
) : Leaderboards {
    /** The user agent, or null when the platform failed to initialize. */
    private val userAgent = netflixSdk.getNfService().userAgentWhenUp()
    /**
     * MainScope pairs a SupervisorJob with the main dispatcher, so every launched request resumes
     * on the main thread after its suspending call.
     */
    private val scope = MainScope()

    /**
     * maxEntries is passed through unchecked, and the request object builds its query with it.
     */
    override fun getTopEntries(leaderboardName: String, maxEntries: Int, callback: Leaderboards.LeaderboardEntriesCallback) =
        entries(LeaderboardService.topEntries, leaderboardName, callback) {
            RequestTopEntries(leaderboardName, maxEntries, it).requestEntries()
        }

    override fun getMoreEntries(
        leaderboardName: String,
        cursor: String,
        maxEntries: Int,
        direction: FetchDirection,
        callback: Leaderboards.LeaderboardEntriesCallback
    ) = entries(LeaderboardService.moreEntries, leaderboardName, callback) {
        RequestMoreEntries(leaderboardName, cursor, maxEntries, direction, it).fetchPage()
    }

    override fun getEntriesAroundCurrentPlayer(
        leaderboardName: String,
        maxEntries: Int,
        callback: Leaderboards.LeaderboardEntriesCallback
    ) = entries(LeaderboardService.entriesAroundCurrentPlayer, leaderboardName, callback) {
        RequestEntriesAroundCurrentPlayer(leaderboardName, maxEntries, it).requestEntries()
    }

    /**
     * There is no helper for single entries, so the status reader, the failure result and the
     * delivery method are spelled out here.
     */
    override fun getCurrentPlayerEntry(leaderboardName: String, callback: Leaderboards.LeaderboardEntryCallback) =
        request(LeaderboardService.currentPlayerEntry, leaderboardName, { it.status },
            { Leaderboards.LeaderboardEntryResult(null, it) }, callback::notifyLeaderboardEntry) {
            RequestCurrentPlayerEntry(leaderboardName, it).fetchEntry()
        }

    override fun getLeaderboardInfo(leaderboardName: String, callback: Leaderboards.LeaderboardInfoCallback) =
        request(LeaderboardService.leaderboardInfo, leaderboardName, { it.status },
            { Leaderboards.LeaderboardInfoResult(null, it) }, callback::notifyLeaderboardInfo) {
            RequestLeaderboardInfo(leaderboardName, it).requestLeaderboardInfo()
        }

    private fun entries(
        service: LeaderboardService,
        leaderboardName: String,
        callback: Leaderboards.LeaderboardEntriesCallback,
        call: suspend (UserAgent) -> Leaderboards.LeaderboardEntriesResult
    ) = request(service, leaderboardName, { it.status }, { Leaderboards.LeaderboardEntriesResult(null, it) },
        callback::notifyLeaderboardEntries, call)

    /**
     * Generic over the result type R, so all five calls share one flow. Example: if
     * userAgent.await() yields null, the IllegalStateException is caught and statusFor gives
     * ERROR_INTERNAL. logFailed records it, failure builds a result with that status and no data,
     * and logCompleted then logs "ERROR_INTERNAL" before the result is delivered.
     */
    private fun <R> request(
        service: LeaderboardService,
        leaderboardName: String,
        statusOf: (R) -> LeaderboardStatus,
        failure: (LeaderboardStatus) -> R,
        deliver: (R) -> Unit,
        call: suspend (UserAgent) -> R
    ) {
        scope.launch {
            leaderboardCl.logStarted(service, leaderboardName)
            val result = try {
                // await suspends until platform startup finishes. A null user agent becomes an
                // IllegalStateException, which the catch below handles like any other request
                // failure.
                call(userAgent.await() ?: throw IllegalStateException("The platform did not initialize"))
            } catch (exception: Exception) {
                val status = LeaderboardUtils.statusFor(exception)
                leaderboardCl.logFailed(status, exception)
                failure(status)
            }
            // This runs for failures too, so every started request is logged as completed, with
            // the status name as its response code.
            leaderboardCl.logCompleted(service, leaderboardName, statusOf(result).name)
            deliver(result)
        }
    }
}
