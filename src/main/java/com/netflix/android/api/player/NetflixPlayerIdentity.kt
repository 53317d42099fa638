/*
 * Gives the current player synchronously and looks up other players by id asynchronously. The
 * lookup answers once through its callback with a map keyed by id, a status for the whole request
 * and a request id.
 */
package com.netflix.android.api.player

/**
 * Player identity component: the current player and lookups of other players by id.
 */
interface NetflixPlayerIdentity {
    /**
     * Null when no player is signed in.
     */
    val currentPlayer: PlayerIdentity?

    fun getPlayerIdentities(playerIds: List<String>, callback: GetPlayerIdentitiesCallback)

    class PlayerIdentityResult(val status: PlayerIdentityStatus, val playerIdentity: PlayerIdentity?)

    /**
     * Results keyed by player id; null when the request itself failed.
     */
    class GetPlayerIdentitiesResult(
        val results: Map<String, PlayerIdentityResult>?,
        val requestStatus: RequestStatus,
        val requestId: String?
    )

    fun interface GetPlayerIdentitiesCallback {
        fun getPlayerIdentitiesCallbackBlock(result: GetPlayerIdentitiesResult)
    }
}
