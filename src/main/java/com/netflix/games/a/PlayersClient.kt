/*
 * Turns player identity calls into results and log records. userAgent stays null until the
 * platform's creation listener delivers a UserAgent, and both methods treat null as no player or
 * no platform. getPlayers logs the request, runs the network call on an IO coroutine, converts the
 * public result types to this package's types, and logs the response before the callback runs.
 */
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
 * The players client: the current player from the signed-in profile (currentPlayer), other players
 * looked up by id through NgpPublicUsers (getPlayers). Each call is logged under a request id of
 * its own; before the platform is up there is no current player and lookups answer
 * ERROR_PLATFORM_NOT_INITIALIZED.
 */
class PlayersClient(platform: NetflixPlatform) {
    private val reporter = com.netflix.nfgsdk.internal.playeridentity.PlayerIdentityReporter(
        com.netflix.nfgsdk.internal.playeridentity.PlayerIdentityLogger()
    )
    /**
     * SupervisorJob keeps one failed lookup from cancelling the scope, so later getPlayers calls
     * still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Volatile
    private var userAgent: UserAgent? = null

    init {
        platform.registerNfServiceInstanceCreationListener(object : NfServiceInstanceCreationListener {
            override fun onInitialized(agent: UserAgent) {
                userAgent = agent
            }

            // A failed initialization leaves userAgent null, so lookups keep answering
            // ERROR_PLATFORM_NOT_INITIALIZED.
            override fun onInitializationFailed(status: Status) {}
        })
    }

    /** The signed-in profile's player, or null when no profile with a player id is selected. */
    fun currentPlayer(): Player? {
        val profile = userAgent?.currentProfile
        // A profile without a userId gives no player; the handle may be null.
        val player = profile?.userId?.let { Player(it, profile.fullHandle) }
        reporter.reportCurrentPlayer(player, UUID.randomUUID().toString(), null)
        return player
    }

    /** Looks the players up and hands the result to the callback, on a background thread. */
    fun getPlayers(playerIds: List<String>, callback: (GetPlayersResult) -> Unit) {
        val requestId = UUID.randomUUID().toString()
        // The request is reported before the agent check, so requests on an uninitialized platform
        // are logged too.
        reporter.sendPlayerIdentitiesRequest(playerIds, requestId)
        // Read once here, so the whole request uses the agent that was current at call time.
        val agent = userAgent
        scope.launch {
            val result = if (agent == null) {
                GetPlayersResult(null, GetPlayersResult.Status.ERROR_PLATFORM_NOT_INITIALIZED, requestId)
            } else try {
                toResult(
                    com.netflix.nfgsdk.internal.playeridentity.network.PlayerIdentitiesRequest(agent, playerIds).getPlayerIdentities(),
                    requestId
                )
            } catch (e: ApolloException) {
                GetPlayersResult(null, GetPlayersResult.Status.ERROR_NETWORK, requestId)
            }
            reporter.sendPlayerIdentitiesResponse(result, requestId)
            // Runs on the IO dispatcher, not the main thread; callers that touch UI must switch
            // threads.
            callback(result)
        }
    }

    /**
     * Converts by enum name, so PlayerIdentityStatus.NOT_FOUND becomes
     * PlayerLookup.PlayerResult.Status.NOT_FOUND. A name present on only one side would make
     * valueOf throw IllegalArgumentException.
     */
    private fun toResult(result: NetflixPlayerIdentity.GetPlayerIdentitiesResult, requestId: String) =
        GetPlayersResult(
            result.results?.mapValues {
                PlayerLookup.PlayerResult(
                    PlayerLookup.PlayerResult.Status.valueOf(it.value.status.name),
                    it.value.playerIdentity?.let { player -> Player(player.playerId, player.handle) }
                )
            },
            GetPlayersResult.Status.valueOf(result.requestStatus.name),
            requestId
        )
}
