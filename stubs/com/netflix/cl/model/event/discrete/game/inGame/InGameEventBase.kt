/*
 * Stand-in for the client-logging library (outside code, not served): the base of events that a
 * game defines itself; the app's subclass adds its own fields to the JSON.
 */
package com.netflix.cl.model.event.discrete.game.inGame

import com.netflix.cl.model.Event
import org.json.JSONArray
import org.json.JSONObject

open class InGameEventBase(
    appSessionId: String?,
    gpSessionId: String?,
    gameId: String?,
    gameVersion: String?,
    label: String?
) : Event(
    "appSessionId" to appSessionId, "gpSessionId" to gpSessionId, "gameId" to gameId,
    "gameVersion" to gameVersion, "label" to label
) {
    private val contextTypes = mutableListOf<String>()

    fun addContextType(contextType: String?) {
        contextType?.let { contextTypes.add(it) }
    }

    override fun toJSONObject(): JSONObject = super.toJSONObject().put("contextTypes", JSONArray(contextTypes))
}
