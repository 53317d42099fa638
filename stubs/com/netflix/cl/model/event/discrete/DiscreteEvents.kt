/*
 * Stand-in for the client-logging library (outside code, not served): app-wide discrete events.
 */
package com.netflix.cl.model.event.discrete

import com.netflix.cl.model.Event

class AppHeartbeat : Event()

class LastAppCrashed(crashReport: String?) : Event("crashReport" to crashReport)

/** A push or local notification event of the game, with the tracking info of its message. */
class MessagingEvent(eventType: String, trackingInfo: com.netflix.cl.model.TrackingInfo?) :
    Event("eventType" to eventType, "trackingInfo" to trackingInfo)
