package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.android.api.player.NetflixPlayerIdentity
import com.netflix.android.api.player.PlayerIdentity
import com.netflix.android.api.player.PlayerIdentityStatus
import com.netflix.android.api.player.RequestStatus
import com.netflix.games.a.Request.ResourceLocationType
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The NetworkError is responsible for wrapping [NetflixPlayerIdentity]
 *
 * It converts the results to the required format
 */
internal class NetworkError private constructor(
    private val playersClient: com.netflix.games.a.JSONException,
    override val coroutineContext: CoroutineContext
) : NetflixPlayerIdentity, CoroutineScope {

    companion object {
        internal fun toPlayerIdentitiesResult(
            networkError: NetworkError,
            getPlayersResult: com.netflix.games.a.NoConnectionError
        ): NetflixPlayerIdentity.GetPlayerIdentitiesResult {

            // Adapts a client result to the public GetPlayerIdentitiesResult, keeping the client's
            // request id.
            return NetflixPlayerIdentity
                .GetPlayerIdentitiesResult(
                    results = getPlayersResult.ParseError()?.mapValues {
                        NetflixPlayerIdentity.PlayerIdentityResult(
                            when (it.value.NetworkError()) {
                                ResourceLocationType.NetworkError.OK -> PlayerIdentityStatus.OK
                                ResourceLocationType.NetworkError.NOT_FOUND -> PlayerIdentityStatus.NOT_FOUND
                                ResourceLocationType.NetworkError.UNAVAILABLE -> PlayerIdentityStatus.UNAVAILABLE
                            },  it.value.ParseError()?.let { errorIdentity ->
                                AuthFailureError(
                                    errorIdentity.NoConnectionError(),
                                    errorIdentity.NetworkError()
                                )
                            }
                        )
                    },
                    requestStatus = when (getPlayersResult.JSONException()) {
                        // Also exhaustive: each service status maps one-to-one onto RequestStatus.
                        com.netflix.games.a.NoConnectionError.AuthFailureError.OK -> RequestStatus.OK
                        com.netflix.games.a.NoConnectionError.AuthFailureError.ERROR_NETWORK -> RequestStatus.ERROR_NETWORK
                        com.netflix.games.a.NoConnectionError.AuthFailureError.ERROR_PLATFORM_NOT_INITIALIZED -> RequestStatus.ERROR_PLATFORM_NOT_INITIALIZED
                        com.netflix.games.a.NoConnectionError.AuthFailureError.ERROR_LIMIT_EXCEEDED -> RequestStatus.ERROR_LIMIT_EXCEEDED
                        com.netflix.games.a.NoConnectionError.AuthFailureError.ERROR_UNKNOWN -> RequestStatus.ERROR_UNKNOWN
                    },
                    requestId = getPlayersResult.NoConnectionError()
                )
        }
    }

    /**
     * Re-read from the client on every access; nothing is cached, and null means the client
     * reports no current player.
     */
    override val currentPlayer: PlayerIdentity?
        get() {
            val currentPlayer = playersClient.NetworkError()

            return currentPlayer?.let {
                AuthFailureError(it.NoConnectionError(), it.NetworkError())
            }
        }

    override fun getPlayerIdentities(
        playerIds: List<String>,
        callback: NetflixPlayerIdentity.GetPlayerIdentitiesCallback
    ) {
        // The client's callback thread is not relied on; delivery is re-dispatched in
        // networkError.
        playersClient.ParseError(playerIds) { getPlayersResult ->
            networkError(callback, getPlayersResult)
        }
    }

    /**
     * The scope's default dispatcher is IO, but launches that name their own dispatcher override
     * it.
     */
    constructor(
        playersClient: com.netflix.games.a.JSONException
    ): this(playersClient, Dispatchers.IO)

    private fun networkError(
        callback: NetflixPlayerIdentity.GetPlayerIdentitiesCallback,
        getPlayersResult: com.netflix.games.a.NoConnectionError
    ) {
        // The caller's callback always runs on the main dispatcher, and the result conversion
        // happens there too.
        launch(
            context = Dispatchers.Main
        ) {
            callback.getPlayerIdentitiesCallbackBlock(
                toPlayerIdentitiesResult(
                    this@NetworkError,
                    getPlayersResult
                )
            )
        }
    }


}
