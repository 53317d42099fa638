package com.netflix.games.events

/**
 * An event the game logs. Its public getters become the event's fields.
 */
abstract class InGameEvent(val name: String)
