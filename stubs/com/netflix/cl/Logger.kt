/*
 * Stand-in for the client-logging library (outside code, not served): the logger the app starts
 * with its Platform. It keeps the contexts added and the sessions open, and turns each event,
 * session start and session end into one JSON object (kind, sequence number, time, source, schema,
 * the model's own fields, the current contexts and open session ids), which it hands to the
 * platform's EventSender, else to the one the app set in eventSender.
 */
package com.netflix.cl

import com.netflix.cl.model.Context
import com.netflix.cl.model.Event
import com.netflix.cl.model.Model
import com.netflix.cl.model.Session
import com.netflix.cl.model.SessionEnded
import org.json.JSONArray
import org.json.JSONObject

object Logger {
    private var platform: Platform? = null
    private val contexts = LinkedHashMap<String, Context>()
    private val sessions = LinkedHashMap<Long, Session>()
    private var lastSessionId = 0L
    private var sequence = 0L

    /** The sender of the events when the platform gives none. */
    @Volatile
    var eventSender: Platform.EventSender? = null

    @Synchronized
    fun start(platform: Platform) {
        this.platform = platform
    }

    /** A context replaces the one of the same type. */
    @Synchronized
    fun addContext(context: Context) {
        contexts[context.type] = context
    }

    @Synchronized
    fun startSession(session: Session): Long {
        val id = ++lastSessionId
        session.id = id
        sessions[id] = session
        send("sessionStarted", session, null)
        return id
    }

    @Synchronized
    fun endSession(sessionId: Long?) {
        close("sessionEnded", sessionId, null)
    }

    /** Ends the event's session with that event as its outcome. */
    @Synchronized
    fun endSession(event: SessionEnded) {
        close("sessionEnded", event.session.id, event)
    }

    @Synchronized
    fun cancelSession(sessionId: Long?) {
        close("sessionCanceled", sessionId, null)
    }

    @Synchronized
    fun logEvent(event: Event) {
        send("discrete", event, null)
    }

    /** Sent to [endpoint] rather than the ordinary logging endpoint. */
    @Synchronized
    fun logPriorityEvent(event: Event, endpoint: String) {
        send("discrete", event, endpoint)
    }

    private fun close(kind: String, sessionId: Long?, outcome: SessionEnded?) {
        val session = sessions.remove(sessionId)
        if (session == null) {
            platform?.errorReporter?.logHandledException(
                JSONObject().put("error", "no open session").putOpt("sessionId", sessionId).toString())
            return
        }
        send(kind, outcome ?: session, null)
    }

    private fun send(kind: String, model: Model, endpoint: String?) {
        val platform = platform ?: return
        try {
            val json = JSONObject()
                .put("kind", kind)
                .put("sequence", ++sequence)
                .put("time", platform.currentTimeInMs)
                .put("source", platform.loggingSource.name)
                .put("schema", platform.loggingSchema.name)
                .put("schemaVersion", platform.schemaVersion)
                .put("event", model.toJSONObject())
                .put("contexts", JSONArray(contexts.values.map { it.toJSONObject() }))
                .put("sessionIds", JSONArray(sessions.keys))
            if (platform.localLogger.isDebug) {
                platform.localLogger.debug("%s", json)
            }
            (platform.eventSender ?: eventSender)?.send(json, endpoint)
        } catch (e: Exception) {
            platform.localLogger.error("Failed to log %s: %s", model.type, e)
            platform.errorReporter.logHandledException(
                JSONObject().put("error", e.toString()).put("type", model.type).toString(), e)
        }
    }
}
