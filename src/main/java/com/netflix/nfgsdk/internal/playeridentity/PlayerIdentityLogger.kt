/*
 * Wraps the static Logger.logEvent call in an instance the reporter can hold, passing every event
 * through unchanged.
 */
package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.cl.Logger
import com.netflix.cl.model.Event

/**
 * The player identity logger: hands each event to the client logger.
 */
internal class PlayerIdentityLogger {
    fun log(event: Event) = Logger.logEvent(event)
}
