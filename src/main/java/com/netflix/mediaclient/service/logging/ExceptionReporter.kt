/*
 * Hands out the crash report CrashReportSaver stored, at most once, and logs handled exceptions.
 */
package com.netflix.mediaclient.service.logging

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.PreferenceUtils

object ExceptionReporter {
    /** The crash report the crash handler saved, taken out of the preferences; null if none. */
    @JvmStatic
    fun takeCrashReport(context: Context): com.netflix.android.volley.d.CrashReport? {
        val report = PreferenceUtils.getString(context, "NF_CrashReport", null) ?: return null
        // Removed before returning, so a second call gives null until another crash is saved.
        PreferenceUtils.remove(context, "NF_CrashReport")
        return com.netflix.android.volley.d.CrashReport(report)
    }

    /** Reports an exception that was handled. */
    @JvmStatic
    fun reportHandledException(throwable: Throwable) {
        // Only a debug log; nothing is sent or stored.
        Log.debug("nf_log_ex", "handled exception", throwable)
    }
}
