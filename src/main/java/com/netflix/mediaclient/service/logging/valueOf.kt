package com.netflix.mediaclient.service.logging

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.eventAdded

object valueOf {
    /** The crash report the crash handler saved, taken out of the preferences; null if none. */
    @JvmStatic
    fun ParseError(context: Context): com.netflix.android.volley.d.JSONException? {
        val report = eventAdded.ParseError(context, "NF_CrashReport", null) ?: return null
        eventAdded.AuthFailureError(context, "NF_CrashReport")
        return com.netflix.android.volley.d.JSONException(report)
    }

    /** Reports an exception that was handled. */
    @JvmStatic
    fun JSONException(throwable: Throwable) {
        Log.NetworkError("nf_log_ex", "handled exception", throwable)
    }
}
