/*
 * Adapts the service-creation listener so subclasses implement two abstract callbacks; the final
 * overrides forward the initialized agent or the failure status unchanged.
 */
package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Platform listener: ParseError on success, NoConnectionError on failure.
 */
abstract class valueOf : NfServiceInstanceCreationListener {
    abstract fun ParseError(userAgent: UserAgent)

    abstract fun NoConnectionError(status: Status)

    final override fun onInitialized(agent: UserAgent) = ParseError(agent)

    final override fun onInitializationFailed(status: Status) = NoConnectionError(status)
}
