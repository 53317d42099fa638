/*
 * Holds one leaderboard row: its position, rank and score, plus the player id and optional handle
 * that build the exposed player identity once, at construction. Equality and hashing use those
 * five values.
 */
package com.netflix.nfgsdk.internal.leaderboard.c

import com.netflix.android.api.leaderboard.LeaderboardEntry
import com.netflix.android.api.player.PlayerIdentity
import com.netflix.nfgsdk.internal.playeridentity.PlayerIdentityImpl

class LeaderboardEntryImpl(
    override val position: Int,
    override val rank: Int,
    override val score: Long,
    private val playerId: String,
    private val handle: String?,
) : LeaderboardEntry {
    /**
     * Built once from playerId and handle, so it is left out of equals and hashCode, which compare
     * the raw fields instead.
     */
    override val playerIdentity: PlayerIdentity =
        PlayerIdentityImpl(playerId, handle)

    override fun equals(other: Any?): Boolean {
        val otherCasted = other as? LeaderboardEntryImpl ?: return false
        if(position != otherCasted.position) return false
        if(rank != otherCasted.rank) return false
        if(score != otherCasted.score) return false
        if(playerId != otherCasted.playerId) return false
        return handle == otherCasted.handle
    }

    override fun hashCode(): Int {
        var res = position.hashCode()
        res = 31 * res + rank.hashCode()
        res = 31 * res + score.hashCode()
        res = 31 * res + playerId.hashCode()
        // A null handle hashes as 0.
        res = 31 * res + (handle?.hashCode() ?: 0)
        return res
    }

    override fun toString(): String {
        return "LeaderboardEntryImpl(position=$position, rank=$rank, score=$score, playerId=$playerId, handle=$handle)"
    }
}
