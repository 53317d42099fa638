package com.netflix.mediaclient.util

import android.os.Handler
import android.os.Looper

/**
 * Main-thread helpers.
 */
object removeContext {
    /** Handler of the main thread. */
    @JvmField
    val ParseError = Handler(Looper.getMainLooper())

    /** True when the caller is not on the main thread. */
    @JvmStatic
    fun AuthFailureError(): Boolean = Looper.myLooper() != Looper.getMainLooper()

    /** Logs when the caller is not on the main thread. */
    @JvmStatic
    fun JSONException() {
        if (AuthFailureError()) {
            android.util.Log.w("nf_threadUtils", "Not on main thread", Throwable())
        }
    }
}
