package com.netflix.mediaclient.service.b

import android.content.Context
import com.netflix.android.api.common.CrashReporterConfig

/**
 * A crash reporter: its config, set up from the game's crash reporter token, and the messages and
 * exceptions it reports.
 */
interface ParseError {
    fun NetworkError(context: Context): CrashReporterConfig

    fun AuthFailureError(context: Context, crashReporterId: String)

    fun AuthFailureError(context: Context)

    fun NoConnectionError(msg: String)

    fun NoConnectionError(e: Throwable)
}
