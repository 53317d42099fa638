/*
 * Stand-in for the client-logging library (outside code, not served): app-wide discrete events.
 */
package com.netflix.cl.model.event.discrete

import com.netflix.cl.model.Event

class AppHeartbeat : Event()

class LastAppCrashed(crashReport: String?) : Event("crashReport" to crashReport)
