package com.netflix.games.events

/**
 * An event whose fields the game gives itself, as a JSON object in [data].
 */
class Custom(name: String, val data: String) : InGameEvent(name)
