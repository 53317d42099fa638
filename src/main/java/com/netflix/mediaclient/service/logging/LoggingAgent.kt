/*
 * Runs after the device-auth agent. It gives the client logger MslAgent's event sender, starts the
 * logging platform, and chains CrashReportSaver in front of the default uncaught-exception handler
 * it finds at init. When the game's GAME_DATA meta-data is present and parses, its backtrace field
 * is passed on.
 */
package com.netflix.mediaclient.service.logging

import android.content.pm.PackageManager
import com.netflix.cl.Logger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.ServiceAgent
import com.netflix.nfgsdk.internal.PlatformClientContext
import org.json.JSONObject

/**
 * The logging agent: starts client logging, its events sent by the MSL agent, and installs the
 * crash handler, which saves a crash report before the previous handler runs.
 */
class LoggingAgent(clientContext: PlatformClientContext) : ServiceAgent(clientContext, listOf("deviceauth")) {
    private lateinit var platform: LoggingPlatform

    override fun onInit() {
        // Null when no MslAgent is registered.
        Logger.eventSender = a_().getAgent(com.netflix.mediaclient.service.msl.MslAgent::class.java)?.loggingEventSender
        platform = LoggingHelper.initLogger(c_())
        // Read before the new handler is installed, so the lambda forwards to the old one. Read
        // afterwards, it would be the lambda itself.
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        val crashHandler: com.netflix.mediaclient.service.logging.d.UncaughtExceptionListener =
            com.netflix.mediaclient.service.logging.d.CrashReportSaver(c_())
        // With no previous handler an empty one is passed, so the saver can always forward without
        // a null check.
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            crashHandler.onUncaughtException(thread, throwable, previous ?: Thread.UncaughtExceptionHandler { _, _ -> })
        }
        gameData()?.let { com.netflix.mediaclient.service.b.JSONException.JSONException_3.ParseError().AuthFailureError(c_(), it.backtrace) }
    }

    /** The game's config, the JSON the game gives in its manifest's meta-data GAME_DATA; null if none or unreadable. */
    private fun gameData(): com.netflix.nfgsdk.internal.h.GameData? = try {
        // A missing meta-data bundle or key gives null through the safe calls. Only a JSON parse
        // error is caught and logged.
        c_().packageManager.getApplicationInfo(c_().packageName, PackageManager.GET_META_DATA).metaData
            ?.getString(GAME_DATA)?.let { com.netflix.nfgsdk.internal.h.GameData.fromJson(JSONObject(it)) }
    } catch (e: org.json.JSONException) {
        Log.error("nf_log", "Game config not read: $e")
        null
    }

    /** Adds the logging contexts again, as after a user change. */
    fun `Request$ResourceLocationType`() {
        // platform is lateinit, so this needs onInit to have run first.
        platform.reInit()
    }

    override fun getAgentName(): String = "logging"

    companion object {
        const val GAME_DATA = "com.netflix.nfgsdk.GAME_DATA"
    }
}
