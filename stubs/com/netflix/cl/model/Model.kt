/*
 * Stand-in for the client-logging library (outside code, not served): the base of its contexts,
 * events and sessions, and the plain models of com.netflix.cl.model. Each model carries its fields
 * and turns itself into JSON.
 */
package com.netflix.cl.model

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

abstract class Model(vararg fields: Pair<String, Any?>) {
    private val modelFields = linkedMapOf(*fields)

    /** Name of the library class this model is, also for app classes that extend one. */
    val type: String = generateSequence<Class<*>>(javaClass) { it.superclass }
        .first { it.name.startsWith("com.netflix.cl.") }.simpleName

    @Throws(JSONException::class)
    open fun toJSONObject(): JSONObject = JSONObject().apply {
        put("type", type)
        modelFields.forEach { (key, value) -> putOpt(key, toJsonValue(value)) }
    }

    override fun toString(): String = toJSONObject().toString()
}

internal fun toJsonValue(value: Any?): Any? = when (value) {
    is Model -> value.toJSONObject()
    is TrackingInfo -> value.toJSONObject()
    is Enum<*> -> value.name
    is Array<*> -> JSONArray(value.map(::toJsonValue))
    is Collection<*> -> JSONArray(value.map(::toJsonValue))
    else -> value
}

/** Global state added to every event that follows (one per type: a new one replaces the old). */
abstract class Context(vararg fields: Pair<String, Any?>) : Model(*fields)

/** A discrete event. */
abstract class Event(vararg fields: Pair<String, Any?>) : Model(*fields)

/** A session; the Logger gives it its id when it starts. */
abstract class Session(vararg fields: Pair<String, Any?>) : Model(*fields) {
    var id: Long? = null
        internal set

    override fun toJSONObject(): JSONObject = super.toJSONObject().putOpt("id", id)
}

/** An event that ends [session] with an outcome. */
abstract class SessionEnded(val session: Session, vararg fields: Pair<String, Any?>) : Model(*fields) {
    override fun toJSONObject(): JSONObject =
        super.toJSONObject().putOpt("sessionId", session.id).put("sessionType", session.type)
}

interface TrackingInfo {
    @Throws(JSONException::class)
    fun toJSONObject(): JSONObject
}

class Data internal constructor(vararg fields: Pair<String, Any?>) : Model(*fields)

class ErrorDetails(
    code: String?,
    message: String?,
    reason: String?,
    stackTrace: String?,
    cause: String?
) : Model("code" to code, "message" to message, "reason" to reason, "stackTrace" to stackTrace, "cause" to cause)

class ProfileSettings(
    profileName: String?,
    avatarKey: String?,
    publicHandle: String?,
    primaryLanguage: String?,
    maturityLevel: String?,
    isKids: Boolean?,
    autoplayEnabled: Boolean?,
    pinLocked: Boolean?
) : Model(
    "profileName" to profileName, "avatarKey" to avatarKey, "publicHandle" to publicHandle,
    "primaryLanguage" to primaryLanguage, "maturityLevel" to maturityLevel, "isKids" to isKids,
    "autoplayEnabled" to autoplayEnabled, "pinLocked" to pinLocked
)

enum class AppView { ngdpUi, editPublicHandle, letsPlayButton, achievements, achievementNotification }

enum class InputKind { publicHandle }

enum class LoggingSchema { netflixApp }

enum class LoggingSource { androidGame }
