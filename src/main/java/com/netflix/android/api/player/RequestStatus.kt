/*
 * Names must match GetPlayersResult.Status, since PlayersClient converts by name.
 */
package com.netflix.android.api.player

/**
 * Outcome of a whole player identity request.
 */
enum class RequestStatus {
    OK,
    ERROR_NETWORK,
    ERROR_LIMIT_EXCEEDED,
    ERROR_PLATFORM_NOT_INITIALIZED,
    ERROR_UNKNOWN
}
