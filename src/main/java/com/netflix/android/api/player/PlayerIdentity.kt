/*
 * Read-only view of a player; only the handle may be null.
 */
package com.netflix.android.api.player

/**
 * A player's public identity: the player id and the handle, if the player has one.
 */
interface PlayerIdentity {
    val playerId: String
    val handle: String?
}
