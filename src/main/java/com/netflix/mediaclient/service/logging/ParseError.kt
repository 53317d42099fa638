package com.netflix.mediaclient.service.logging

import com.netflix.cl.Logger
import com.netflix.mediaclient.service.JSONException
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * The logging agent: starts client logging, its events sent by the MSL agent, and installs the
 * crash handler, which saves a crash report before the previous handler runs.
 */
class ParseError(clientContext: PlatformClientContext) : JSONException(clientContext, listOf("deviceauth")) {
    private lateinit var platform: LoggingPlatform

    override fun TimeoutError() {
        Logger.eventSender = a_().NetworkError(com.netflix.mediaclient.service.msl.AuthFailureError::class.java)?.loggingEventSender
        platform = LoggingHelper.initLogger(c_())
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        val crashHandler: com.netflix.mediaclient.service.logging.d.NetworkError =
            com.netflix.mediaclient.service.logging.d.ParseError(c_())
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            crashHandler.NoConnectionError(thread, throwable, previous ?: Thread.UncaughtExceptionHandler { _, _ -> })
        }
    }

    /** Adds the logging contexts again, as after a user change. */
    fun `Request$ResourceLocationType`() {
        platform.reInit()
    }

    override fun AuthFailureError(): String = "logging"
}
