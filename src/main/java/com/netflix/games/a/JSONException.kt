package com.netflix.games.a

import com.apollographql.apollo3.exception.ApolloException
import com.netflix.android.api.player.NetflixPlayerIdentity
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NfServiceInstanceCreationListener
import com.netflix.mediaclient.service.user.UserAgent
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The players client: the current player from the signed-in profile (NetworkError), other players
 * looked up by id through NgpPublicUsers (ParseError). Each call is logged under a request id of
 * its own; before the platform is up there is no current player and lookups answer
 * ERROR_PLATFORM_NOT_INITIALIZED.
 */
class JSONException(platform: NetflixPlatform) {
    private val reporter = com.netflix.nfgsdk.internal.playeridentity.NoConnectionError(
        com.netflix.nfgsdk.internal.playeridentity.JSONException()
    )
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Volatile
    private var userAgent: UserAgent? = null

    init {
        platform.registerNfServiceInstanceCreationListener(object : NfServiceInstanceCreationListener {
            override fun onInitialized(agent: UserAgent) {
                userAgent = agent
            }

            override fun onInitializationFailed(status: Status) {}
        })
    }

    /** The signed-in profile's player, or null when no profile with a player id is selected. */
    fun NetworkError(): NetworkError? {
        val profile = userAgent?.currentProfile
        val player = profile?.userId?.let { NetworkError(it, profile.fullHandle) }
        reporter.reportCurrentPlayer(player, UUID.randomUUID().toString(), null)
        return player
    }

    /** Looks the players up and hands the result to the callback, on a background thread. */
    fun ParseError(playerIds: List<String>, callback: (NoConnectionError) -> Unit) {
        val requestId = UUID.randomUUID().toString()
        reporter.sendPlayerIdentitiesRequest(playerIds, requestId)
        val agent = userAgent
        scope.launch {
            val result = if (agent == null) {
                NoConnectionError(null, NoConnectionError.AuthFailureError.ERROR_PLATFORM_NOT_INITIALIZED, requestId)
            } else try {
                toResult(
                    com.netflix.nfgsdk.internal.playeridentity.network.ParseError(agent, playerIds).getPlayerIdentities(),
                    requestId
                )
            } catch (e: ApolloException) {
                NoConnectionError(null, NoConnectionError.AuthFailureError.ERROR_NETWORK, requestId)
            }
            reporter.sendPlayerIdentitiesResponse(result, requestId)
            callback(result)
        }
    }

    private fun toResult(result: NetflixPlayerIdentity.GetPlayerIdentitiesResult, requestId: String) =
        NoConnectionError(
            result.results?.mapValues {
                Request.ResourceLocationType(
                    Request.ResourceLocationType.NetworkError.valueOf(it.value.status.name),
                    it.value.playerIdentity?.let { player -> NetworkError(player.playerId, player.handle) }
                )
            },
            NoConnectionError.AuthFailureError.valueOf(result.requestStatus.name),
            requestId
        )
}
