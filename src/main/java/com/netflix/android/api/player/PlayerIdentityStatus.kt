/*
 * Per-id statuses; PlayersClient maps them to PlayerLookup statuses by name.
 */
package com.netflix.android.api.player

/**
 * Lookup outcome for one player id.
 */
enum class PlayerIdentityStatus {
    OK,
    NOT_FOUND,
    UNAVAILABLE
}
