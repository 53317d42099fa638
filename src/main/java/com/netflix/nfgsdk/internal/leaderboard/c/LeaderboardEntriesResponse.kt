/*
 * Pairs a leaderboard status with an optional page of entries, so two responses are equal only
 * when both their status and their page are equal.
 */
package com.netflix.nfgsdk.internal.leaderboard.c

import com.netflix.android.api.leaderboard.LeaderboardStatus

class LeaderboardEntriesResponse(
    val status: LeaderboardStatus,
    val page: LeaderboardPageImpl? = null
) {
    override fun equals(other: Any?): Boolean {
        val otherCasted = other as? LeaderboardEntriesResponse ?: return false
        if(status != otherCasted.status) return false
        if(page != otherCasted.page) return false
        return true
    }

    override fun hashCode(): Int {
        var res = status.hashCode()
        // A missing page hashes as 0.
        res = 31 * res + (page?.hashCode() ?: 0)
        return res
    }

    override fun toString(): String {
        return "LeaderboardEntriesResponse(status=$status, page=$page)"
    }
}
