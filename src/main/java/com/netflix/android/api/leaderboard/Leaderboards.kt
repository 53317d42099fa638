package com.netflix.android.api.leaderboard

/**
 * Leaderboards component.
 */
interface Leaderboards {
    class LeaderboardEntriesResult(val page: LeaderboardPage?, val status: LeaderboardStatus)

    class LeaderboardEntryResult(val entry: LeaderboardEntry?, val status: LeaderboardStatus)

    class LeaderboardInfoResult(val info: LeaderboardInfo?, val status: LeaderboardStatus)
}
