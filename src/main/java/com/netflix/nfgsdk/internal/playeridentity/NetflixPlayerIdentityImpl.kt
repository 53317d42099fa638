/*
 * Adapts the games PlayersClient to the public NetflixPlayerIdentity API. The current player is
 * read synchronously and wrapped in a PlayerIdentityImpl. getPlayerIdentities instead hands the
 * ids to the client, which answers through a callback; that result is converted by the companion's
 * toPlayerIdentitiesResult and passed to the caller's callback in a coroutine launched on the main
 * dispatcher. The class is its own CoroutineScope, using the context given to the private
 * constructor, which the public constructor fills with Dispatchers.IO.
 */
package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.android.api.player.NetflixPlayerIdentity
import com.netflix.android.api.player.PlayerIdentity
import com.netflix.android.api.player.PlayerIdentityStatus
import com.netflix.android.api.player.RequestStatus
import com.netflix.games.a.PlayerLookup.PlayerResult
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The NetflixPlayerIdentityImpl is responsible for wrapping [NetflixPlayerIdentity]
 *
 * It converts the results to the required format
 */
internal class NetflixPlayerIdentityImpl private constructor(
    private val playersClient: com.netflix.games.a.PlayersClient,
    override val coroutineContext: CoroutineContext
) : NetflixPlayerIdentity, CoroutineScope {

    companion object {
        /**
         * Each entry keeps its key, its status maps onto the public status of the same meaning,
         * and its identity is built from the client player's id and handle. A missing player gives
         * a null identity, and a null results map stays null.
         */
        internal fun toPlayerIdentitiesResult(
            networkError: NetflixPlayerIdentityImpl,
            getPlayersResult: com.netflix.games.a.GetPlayersResult
        ): NetflixPlayerIdentity.GetPlayerIdentitiesResult {

            // Adapts a client result to the public GetPlayerIdentitiesResult, keeping the client's
            // request id.
            return NetflixPlayerIdentity
                .GetPlayerIdentitiesResult(
                    results = getPlayersResult.results()?.mapValues {
                        // The identity is filled in whenever the client gave a player, independent
                        // of the status, so an OK status with a null identity passes through as it
                        // is.
                        NetflixPlayerIdentity.PlayerIdentityResult(
                            when (it.value.getStatus()) {
                                PlayerResult.Status.OK -> PlayerIdentityStatus.OK
                                PlayerResult.Status.NOT_FOUND -> PlayerIdentityStatus.NOT_FOUND
                                PlayerResult.Status.UNAVAILABLE -> PlayerIdentityStatus.UNAVAILABLE
                            },  it.value.getPlayer()?.let { errorIdentity ->
                                PlayerIdentityImpl(
                                    errorIdentity.playerId(),
                                    errorIdentity.handle()
                                )
                            }
                        )
                    },
                    requestStatus = when (getPlayersResult.status()) {
                        // Also exhaustive: each service status maps one-to-one onto RequestStatus.
                        com.netflix.games.a.GetPlayersResult.Status.OK -> RequestStatus.OK
                        com.netflix.games.a.GetPlayersResult.Status.ERROR_NETWORK -> RequestStatus.ERROR_NETWORK
                        com.netflix.games.a.GetPlayersResult.Status.ERROR_PLATFORM_NOT_INITIALIZED -> RequestStatus.ERROR_PLATFORM_NOT_INITIALIZED
                        com.netflix.games.a.GetPlayersResult.Status.ERROR_LIMIT_EXCEEDED -> RequestStatus.ERROR_LIMIT_EXCEEDED
                        com.netflix.games.a.GetPlayersResult.Status.ERROR_UNKNOWN -> RequestStatus.ERROR_UNKNOWN
                    },
                    requestId = getPlayersResult.requestId()
                )
        }
    }

    /**
     * Re-read from the client on every access; nothing is cached, and null means the client
     * reports no current player.
     */
    override val currentPlayer: PlayerIdentity?
        get() {
            val currentPlayer = playersClient.currentPlayer()

            return currentPlayer?.let {
                // A new PlayerIdentityImpl is made on every access, and it is not a data class, so
                // two reads of the same player are not equal under equals.
                PlayerIdentityImpl(it.playerId(), it.handle())
            }
        }

    /**
     * Returns at once, and the result arrives later through callback. The ids are passed to the
     * client exactly as given, with no deduplication or size check here.
     */
    override fun getPlayerIdentities(
        playerIds: List<String>,
        callback: NetflixPlayerIdentity.GetPlayerIdentitiesCallback
    ) {
        // The client's callback thread is not relied on; delivery is re-dispatched in
        // networkError.
        playersClient.getPlayers(playerIds) { getPlayersResult ->
            networkError(callback, getPlayersResult)
        }
    }

    /**
     * The scope's default dispatcher is IO, but launches that name their own dispatcher override
     * it.
     */
    constructor(
        playersClient: com.netflix.games.a.PlayersClient
    ): this(playersClient, Dispatchers.IO)

    /**
     * Runs for every client result, whatever its status. launch returns at once, so the caller's
     * callback runs later, after the client's own callback has returned.
     */
    private fun networkError(
        callback: NetflixPlayerIdentity.GetPlayerIdentitiesCallback,
        getPlayersResult: com.netflix.games.a.GetPlayersResult
    ) {
        // The caller's callback always runs on the main dispatcher, and the result conversion
        // happens there too.
        launch(
            context = Dispatchers.Main
        ) {
            callback.getPlayerIdentitiesCallbackBlock(
                toPlayerIdentitiesResult(
                    this@NetflixPlayerIdentityImpl,
                    getPlayersResult
                )
            )
        }
    }


}
