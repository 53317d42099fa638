/*
 * Describes a leaderboard by its optional name and a count, with equality, hashing and text form
 * built from those two values.
 */
package com.netflix.nfgsdk.internal.leaderboard.c

import com.netflix.android.api.leaderboard.LeaderboardInfo

class LeaderboardInfoImpl(
    override val leaderboardName: String?,
    override val count: Int
) : LeaderboardInfo {
    override fun equals(other: Any?): Boolean {
        val otherCasted = other as? LeaderboardInfoImpl ?: return false
        if(leaderboardName != otherCasted.leaderboardName) return false
        if(count != otherCasted.count) return false
        return true
    }

    override fun hashCode(): Int {
        // A null name starts the hash at 0 before the count is mixed in with the factor 31.
        var res = leaderboardName?.hashCode() ?: 0
        res = 31 * res + count.hashCode()
        return res
    }

    override fun toString(): String {
        return "LeaderboardInfoImpl(leaderboardName=$leaderboardName, count=$count)"
    }
}
