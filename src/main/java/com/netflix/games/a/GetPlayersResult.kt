/*
 * Holder that PlayersClient builds for every lookup; its Status names match RequestStatus.
 * PlayersClient passes null results for the platform-not-initialized and network-failure cases.
 */
package com.netflix.games.a

/**
 * Result of a players lookup: per-id results (null when the request failed), the request status and
 * the request id.
 */
class GetPlayersResult(
    private val results: Map<String, PlayerLookup.PlayerResult>?,
    private val status: Status,
    private val requestId: String?
) {
    fun results(): Map<String, PlayerLookup.PlayerResult>? = results

    fun status(): Status = status

    fun requestId(): String? = requestId

    enum class Status {
        OK,
        ERROR_NETWORK,
        ERROR_LIMIT_EXCEEDED,
        ERROR_PLATFORM_NOT_INITIALIZED,
        ERROR_UNKNOWN
    }
}
