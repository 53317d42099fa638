/*
 * Leaderboard outcomes; value gives each a fixed integer that does not depend on declaration
 * order.
 */
package com.netflix.android.api.leaderboard

/**
 * Outcome of a leaderboard request. [value] is the numeric code reported next to the name.
 */
enum class LeaderboardStatus(val value: Int) {
    OK(0),
    ERROR_UNKNOWN_LEADERBOARD(1),
    ERROR_ENTRY_NOT_FOUND(2),
    ERROR_NETWORK(3),
    ERROR_INTERNAL(4),
    ERROR_UNKNOWN(5)
}
