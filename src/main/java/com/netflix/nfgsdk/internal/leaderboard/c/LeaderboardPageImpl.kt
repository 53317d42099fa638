/*
 * Carries one page of leaderboard entries, the cursors at each end, and flags saying whether more
 * entries lie beyond either cursor. The private flags are exposed only through hasMoreAfterEnd and
 * hasMoreBeforeStart, and all five values take part in equality and hashing.
 */
package com.netflix.nfgsdk.internal.leaderboard.c

import com.netflix.android.api.leaderboard.LeaderboardEntry
import com.netflix.android.api.leaderboard.LeaderboardPage

class LeaderboardPageImpl(
    override val startCursor: String?,
    override val endCursor: String?,
    private val hasNextPage: Boolean,
    private val hasPreviousPage: Boolean,
    override val leaderboardEntries: List<LeaderboardEntry>
) : LeaderboardPage {
    override fun hasMoreAfterEnd(): Boolean = hasNextPage
    override fun hasMoreBeforeStart(): Boolean = hasPreviousPage

    override fun equals(other: Any?): Boolean {
        val otherCasted = other as? LeaderboardPageImpl ?: return false
        if(startCursor != otherCasted.startCursor) return false
        if(endCursor != otherCasted.endCursor) return false
        if(hasNextPage != otherCasted.hasNextPage) return false
        if(hasPreviousPage != otherCasted.hasPreviousPage) return false
        // List equality compares entries element by element, so order matters.
        if(leaderboardEntries != otherCasted.leaderboardEntries) return false
        return true
    }

    override fun hashCode(): Int {
        var res = startCursor?.hashCode() ?: 0
        res = 31 * res + (endCursor?.hashCode() ?: 0)
        // Booleans hash as 1 for true and 0 for false.
        res = 31 * res + (if (hasNextPage) 1 else 0)
        res = 31 * res + (if (hasPreviousPage) 1 else 0)
        res = 31 * res + leaderboardEntries.hashCode()
        return res
    }

    override fun toString(): String {
        return "LeaderboardPageImpl(startCursor=$startCursor, endCursor=$endCursor, hasNextPage=$hasNextPage, hasPreviousPage=$hasPreviousPage, leaderboardEntries=$leaderboardEntries)"
    }
}
