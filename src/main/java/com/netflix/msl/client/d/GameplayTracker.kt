/*
 * Reports gameplay start, stop and heartbeat events to the games lifecycle endpoint, each with the
 * session id and the play time so far. AuthFailureError starts the session and an interval.
 * NoConnectionError reports the running total. ParseError ends the interval and folds it into
 * accumulatedDuration. NetworkError reads the session's id. A stop with no running interval adds
 * nothing, so only start-then-stop pairs add time.
 */
package com.netflix.msl.client.d

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.GameHeartbeat
import com.netflix.cl.model.event.discrete.game.GameplayStart
import com.netflix.cl.model.event.discrete.game.GameplayStop
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.ElapsedClock
import com.netflix.mediaclient.util.StringUtils
/**
 * Keeps gameplay time across start and stop calls. The total is the accumulated duration plus the
 * interval running since the last start.
 */
class GameplayTracker {

    private val logTag = "nf_game_play"
    private val lifecycleEndpoint = "games/lifecycleevents"
    /**
     * After each start, its id decides whether the stored total continues or begins again.
     */
    private val session : com.netflix.msl.client.error.GameplaySession = com.netflix.msl.client.error.GameplaySession()

    /**
     * Zero means no interval is running, so the running part counts as 0.
     */
    private var startTime: Long = 0
    /**
     * Play time of the intervals already ended under sessionId, in ElapsedClock units.
     */
    private var accumulatedDuration = 0L
    /**
     * The id the total belongs to; null until the first start.
     */
    private var sessionId: String? = null

    companion object {
        @JvmStatic
        fun NoConnectionError(e: com.netflix.msl.client.MslClient): AuthFailureError {
            e.getChannel()
            e.getChannel()
            return JSONException(e)
        }
    }

    fun AuthFailureError() {
        session.start()
        // A start while an interval is running replaces the start time, and the time since the
        // earlier start is not added.
        startTime = ElapsedClock.elapsedRealtime()

        // If the check on the session's id against the stored one fails, the total restarts from
        // zero under the new id.
        if (!StringUtils.safeEquals(session.getId(), sessionId)) {
            accumulatedDuration = 0L
            sessionId = session.getId()
        }

        // The event carries the id after the reset check, so a new session is reported under its
        // new id.
        Logger.logPriorityEvent(GameplayStart(sessionId), lifecycleEndpoint)
        Log.debug(logTag, "start - sessionId: $sessionId, duration: " +
                                 (accumulatedDuration + if (startTime > 0) ElapsedClock.elapsedRealtime() - startTime else 0L))
    }

    fun ParseError() {
        Log.debug(logTag, "stop -  sessionId: $sessionId, duration: " +
                                 (accumulatedDuration + if (startTime > 0) ElapsedClock.elapsedRealtime() - startTime else 0L))

        // The stop event still uses the id stored at start, whatever the session reports after
        // stop.
        session.stop()
        // The stop event gets the total including the interval just ended, before it is folded in.
        Logger.logPriorityEvent(
            GameplayStop(accumulatedDuration + if (startTime > 0) ElapsedClock.elapsedRealtime() - startTime else 0L, sessionId),
            lifecycleEndpoint)

        // With accumulated 5000, startTime 1000 and clock 4000, the total becomes 8000.
        accumulatedDuration += if (startTime > 0) ElapsedClock.elapsedRealtime() - startTime else 0L
        // Clearing startTime keeps a later stop or heartbeat from counting this interval again.
        startTime = 0
    }

    fun NoConnectionError() {
        // The heartbeat only reports the total and changes no state.
        val duration = accumulatedDuration + if (startTime > 0) ElapsedClock.elapsedRealtime() - startTime else 0L
        Logger.logPriorityEvent(GameHeartbeat(duration, sessionId), lifecycleEndpoint)
        Log.debug(logTag, "heartbeat - sessionId: $sessionId, duration: $duration")
    }

    /**
     * Reads the session's current id, which can differ from the stored sessionId until the next
     * start.
     */
    fun NetworkError(): String? {
        return session.getId()
    }
}
