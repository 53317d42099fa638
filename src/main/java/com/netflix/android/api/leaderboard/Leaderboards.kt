/*
 * Declares the leaderboard reads, each keyed by leaderboard name and each answering through a
 * one-method callback. The three entry-list calls (top, around the current player, and more) share
 * LeaderboardEntriesCallback and return a LeaderboardPage. To page, take startCursor or endCursor
 * from a page and pass it to getMoreEntries with BEFORE or AFTER. Every result pairs a nullable
 * payload with a LeaderboardStatus, so read the status before the payload.
 */
package com.netflix.android.api.leaderboard

import com.netflix.android.api.common.FetchDirection

/**
 * Leaderboards component.
 */
interface Leaderboards {
    fun getTopEntries(leaderboardName: String, maxEntries: Int, callback: LeaderboardEntriesCallback)

    /**
     * The page of up to [maxEntries] entries after or before [cursor], a cursor of an earlier page.
     */
    fun getMoreEntries(
        leaderboardName: String,
        cursor: String,
        maxEntries: Int,
        direction: FetchDirection,
        callback: LeaderboardEntriesCallback
    )

    fun getEntriesAroundCurrentPlayer(leaderboardName: String, maxEntries: Int, callback: LeaderboardEntriesCallback)

    fun getCurrentPlayerEntry(leaderboardName: String, callback: LeaderboardEntryCallback)

    fun getLeaderboardInfo(leaderboardName: String, callback: LeaderboardInfoCallback)

    class LeaderboardEntriesResult(val page: LeaderboardPage?, val status: LeaderboardStatus)

    class LeaderboardEntryResult(val entry: LeaderboardEntry?, val status: LeaderboardStatus)

    class LeaderboardInfoResult(val info: LeaderboardInfo?, val status: LeaderboardStatus)

    fun interface LeaderboardEntriesCallback {
        fun notifyLeaderboardEntries(result: LeaderboardEntriesResult)
    }

    fun interface LeaderboardEntryCallback {
        fun notifyLeaderboardEntry(result: LeaderboardEntryResult)
    }

    fun interface LeaderboardInfoCallback {
        fun notifyLeaderboardInfo(result: LeaderboardInfoResult)
    }
}
