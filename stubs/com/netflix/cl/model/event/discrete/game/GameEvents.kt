/*
 * Stand-in for the client-logging library (outside code, not served): the game's discrete events.
 * clientSessionId is the SDK's client session id, gpSessionId the gameplay session id.
 */
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.Event
import com.netflix.cl.model.game.AppStateType
import com.netflix.cl.model.game.CloudSaveDbRecord
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.LeaderboardService
import com.netflix.cl.model.game.PlayerIdentity
import com.netflix.cl.model.game.PlayerIdentityResult
import com.netflix.cl.model.game.PlayerIdentityServiceStatus
import com.netflix.cl.model.game.StatDbRecord
import com.netflix.cl.model.game.StatItem
import com.netflix.cl.model.game.StatsService

class AppStateChanged(gpSessionId: String?, newState: AppStateType, oldState: AppStateType) :
    Event("gpSessionId" to gpSessionId, "newState" to newState, "oldState" to oldState)

class ErrorOccurred(errorType: ErrorType, details: ErrorDetails, clientSessionId: String?) :
    Event("errorType" to errorType, "details" to details, "clientSessionId" to clientSessionId)

class GameHeartbeat(durationMs: Long, gpSessionId: String?) :
    Event("durationMs" to durationMs, "gpSessionId" to gpSessionId)

class GameplayStart(gpSessionId: String?) : Event("gpSessionId" to gpSessionId)

class GameplayStop(durationMs: Long, gpSessionId: String?) :
    Event("durationMs" to durationMs, "gpSessionId" to gpSessionId)

class GetCurrentPlayerIdentity(identity: PlayerIdentity?, requestId: String?, unregisteredInstallationId: String?) :
    Event("identity" to identity, "requestId" to requestId, "unregisteredInstallationId" to unregisteredInstallationId)

class GetPlayerIdentitiesRequest(playerIds: Array<String>, requestId: String?) :
    Event("playerIds" to playerIds, "requestId" to requestId)

class GetPlayerIdentitiesResponse(
    status: PlayerIdentityServiceStatus,
    results: Array<PlayerIdentityResult>,
    requestId: String?
) : Event("status" to status, "results" to results, "requestId" to requestId)

class LeaderboardEventStarted(leaderboardName: String?, service: LeaderboardService, clientSessionId: String?) :
    Event("leaderboardName" to leaderboardName, "service" to service, "clientSessionId" to clientSessionId)

class LeaderboardEventCompleted(
    leaderboardName: String?,
    service: LeaderboardService,
    responseCode: String?,
    clientSessionId: String?
) : Event(
    "leaderboardName" to leaderboardName, "service" to service, "responseCode" to responseCode,
    "clientSessionId" to clientSessionId
)

class PlayerStateEvent(currentPlayerId: String?, previousPlayerId: String?, clientSessionId: String?) :
    Event("currentPlayerId" to currentPlayerId, "previousPlayerId" to previousPlayerId, "clientSessionId" to clientSessionId)

class SignedOut : Event()

class StatEventStarted(stat: StatItem, service: StatsService, clientSessionId: String?) :
    Event("stat" to stat, "service" to service, "clientSessionId" to clientSessionId)

class StatEventCompleted(stat: StatItem, service: StatsService, retries: Long, status: String?, clientSessionId: String?) :
    Event("stat" to stat, "service" to service, "retries" to retries, "status" to status, "clientSessionId" to clientSessionId)

class SummarizeCloudSaveDB(records: Array<CloudSaveDbRecord>, clientSessionId: String?) :
    Event("records" to records, "clientSessionId" to clientSessionId)

class SummarizeStatDB(records: Array<StatDbRecord>, clientSessionId: String?) :
    Event("records" to records, "clientSessionId" to clientSessionId)
