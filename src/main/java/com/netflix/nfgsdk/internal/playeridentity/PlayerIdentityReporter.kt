/*
 * Turns player identity activity into client-logging events and sends each one through
 * PlayerIdentityLogger. Requests are logged from their id list, and responses from the client's
 * GetPlayersResult after its per-player and service statuses are mapped onto the logging model's
 * enums. Current-player reads are logged together with their installation id. The reporter keeps
 * no state, so calls can come in any order, and the request id is what ties a request event to its
 * response.
 */
package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.cl.model.event.discrete.game.GetCurrentPlayerIdentity
import com.netflix.cl.model.event.discrete.game.GetPlayerIdentitiesRequest
import com.netflix.cl.model.event.discrete.game.GetPlayerIdentitiesResponse
import com.netflix.cl.model.game.PlayerIdentity
import com.netflix.cl.model.game.PlayerIdentityResult
import com.netflix.cl.model.game.PlayerIdentityServiceStatus
import com.netflix.cl.model.game.PlayerStatus
import com.netflix.games.a.PlayerLookup.PlayerResult

/**
 * The PlayerIdentityReporter is responsible for reporting all GetPlayers events
 *
 * It reports when it queries [currentPlayer], [getPlayerIdentities],
 * and receives a response to [getPlayerIdentities]
 */
internal class PlayerIdentityReporter(
    private val logger: PlayerIdentityLogger
) {

    /**
     * Logs one request event; player ids keep their given order, and an empty list is logged as an
     * empty array.
     */
    internal fun sendPlayerIdentitiesRequest(
        playerIds: List<String>,
        requestId: String?
    ) {
        logger.log(
            GetPlayerIdentitiesRequest(
                playerIds.toTypedArray(),
                requestId
            )
        )
    }

    /**
     * The logged array is built from the values of the results map, so the map's keys are not
     * logged and the entries follow the map's iteration order.
     */
    internal fun sendPlayerIdentitiesResponse(
        playerIdentities: com.netflix.games.a.GetPlayersResult,
        requestId: String?
    ) {
        // Only the player id of each identity is logged, and the handle is dropped. A null map
        // still produces an event, with an empty array.
        val mapped = playerIdentities.results()
            ?.values
            ?.map {
                // A result with no player still logs an entry, carrying a null identity and its
                // status.
                PlayerIdentityResult(
                    it.getPlayer()?.let { identity -> PlayerIdentity(identity.playerId()) },
                    when (it.getStatus()) {
                        PlayerResult.Status.OK -> PlayerStatus.ok
                        PlayerResult.Status.NOT_FOUND -> PlayerStatus.notFound
                        PlayerResult.Status.UNAVAILABLE -> PlayerStatus.unavailable
                    }
                )
            }
            ?.toTypedArray() ?: arrayOf()


        // The service status is mapped independently of the per-player entries, so an error status
        // can be logged alongside a non-empty array.
        logger.log(
            GetPlayerIdentitiesResponse(
                when (playerIdentities.status()) {
                    com.netflix.games.a.GetPlayersResult.Status.OK -> PlayerIdentityServiceStatus.ok
                    com.netflix.games.a.GetPlayersResult.Status.ERROR_UNKNOWN -> PlayerIdentityServiceStatus.errorUnknown
                    com.netflix.games.a.GetPlayersResult.Status.ERROR_LIMIT_EXCEEDED -> PlayerIdentityServiceStatus.errorLimitExceeded
                    com.netflix.games.a.GetPlayersResult.Status.ERROR_NETWORK -> PlayerIdentityServiceStatus.errorNetwork
                    com.netflix.games.a.GetPlayersResult.Status.ERROR_PLATFORM_NOT_INITIALIZED -> PlayerIdentityServiceStatus.errorPlatformNotInitialized
                },
                mapped,
                requestId
            )
        )
    }

    /**
     * The event is sent even when currentPlayer is null, with a null identity.
     */
    internal fun reportCurrentPlayer(
        currentPlayer: com.netflix.games.a.Player?,
        requestId: String?,
        unregisteredInstallationId: String?
    ) {
        // Only the player id goes into the event. The request id and the unregistered installation
        // id are passed as given and may be null.
        logger.log(
            GetCurrentPlayerIdentity(
                currentPlayer?.let { PlayerIdentity(it.playerId()) },
                requestId,
                unregisteredInstallationId
            )
        )
    }
}
