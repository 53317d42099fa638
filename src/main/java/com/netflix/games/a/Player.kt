/*
 * Immutable player value that PlayersClient builds from a profile or from a looked-up identity.
 */
package com.netflix.games.a

/**
 * A player as the players client gives it: the player id and the handle, if any.
 */
class Player(private val playerId: String, private val handle: String?) {
    fun playerId(): String = playerId

    fun handle(): String? = handle
}
