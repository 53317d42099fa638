/*
 * A page that a Leaderboards call returns; its cursors go back into getMoreEntries, and the two
 * checks tell whether entries lie beyond each end.
 */
package com.netflix.android.api.leaderboard

/**
 * One page of entries; the cursors fetch the pages before and after it.
 */
interface LeaderboardPage {
    val startCursor: String?
    val endCursor: String?
    val leaderboardEntries: List<LeaderboardEntry>

    fun hasMoreAfterEnd(): Boolean

    fun hasMoreBeforeStart(): Boolean
}
