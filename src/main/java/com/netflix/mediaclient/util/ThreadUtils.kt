/*
 * Lets code check or warn whether it runs on the main looper's thread, and offers one shared
 * Handler for posting to that thread.
 */
package com.netflix.mediaclient.util

import android.os.Handler
import android.os.Looper

/**
 * Main-thread helpers.
 */
object ThreadUtils {
    /** Handler of the main thread. */
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    /** True when the caller is not on the main thread. */
    @JvmStatic
    fun isNotMainThread(): Boolean = Looper.myLooper() != Looper.getMainLooper()

    /** Logs when the caller is not on the main thread. */
    @JvmStatic
    fun warnIfNotMainThread() {
        if (isNotMainThread()) {
            // The new Throwable puts the caller's stack trace in the log without throwing.
            android.util.Log.w("nf_threadUtils", "Not on main thread", Throwable())
        }
    }
}
