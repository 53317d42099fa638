/*
 * Gives Java and Kotlin callers one static entry point to the platform's boot-relative clock.
 */
package com.netflix.mediaclient.service.user

import android.os.SystemClock

object ElapsedClock {
    /** Milliseconds since boot, sleep included. */
    @JvmStatic
    fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()
}
