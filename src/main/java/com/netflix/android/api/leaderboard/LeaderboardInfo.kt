/*
 * Summary that getLeaderboardInfo returns; its name may be null.
 */
package com.netflix.android.api.leaderboard

interface LeaderboardInfo {
    val leaderboardName: String?

    /**
     * Number of player entries on the leaderboard.
     */
    val count: Int
}
