/*
 * Stand-in for the client-logging library (outside code, not served): the game models and value
 * sets that game events carry.
 */
package com.netflix.cl.model.game

import com.netflix.cl.model.Model

enum class AppStateType { foregrounded, backgrounded, none }

enum class EngagementType { active, inactive }

enum class ErrorType { statsApi, cloudSave, leaderboardApi, drm, identity }

enum class CloudSaveReadType { readId, getIds }

enum class CloudSaveWriteType { saveSlot, resolveSlotLocal, resolveSlotRemote }

enum class CloudSaveRequestStatus { sent, received }

enum class SlotStatus { local, remote, conflict }

enum class StatsService { submitStat, submitStatNow, fetchAggregatedStat }

enum class LeaderboardService { topEntries, moreEntries, entriesAroundCurrentPlayer, currentPlayerEntry, leaderboardInfo }

enum class PlayerStatus { ok, notFound, unavailable }

enum class PlayerIdentityServiceStatus { ok, errorUnknown, errorLimitExceeded, errorNetwork, errorPlatformNotInitialized }

class StatItem(name: String?, key: String?, value: String?) :
    Model("name" to name, "key" to key, "value" to value)

class StatDbRecord(timestamp: String?, stat: StatItem, firstSyncTimestamp: Long?, retries: Long) :
    Model("timestamp" to timestamp, "stat" to stat, "firstSyncTimestamp" to firstSyncTimestamp, "retries" to retries)

class CloudSaveDbRecord(
    slotId: String?,
    contentLength: Double?,
    status: SlotStatus,
    snapshotId: String?,
    requestUuid: String?,
    timestamp: String?
) : Model(
    "slotId" to slotId, "contentLength" to contentLength, "status" to status,
    "snapshotId" to snapshotId, "requestUuid" to requestUuid, "timestamp" to timestamp
)

class PlayerIdentity(playerId: String?) : Model("playerId" to playerId)

class PlayerIdentityResult(identity: PlayerIdentity?, status: PlayerStatus) :
    Model("identity" to identity, "status" to status)
