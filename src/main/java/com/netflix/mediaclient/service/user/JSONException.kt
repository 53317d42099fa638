package com.netflix.mediaclient.service.user

import android.os.SystemClock

object JSONException {
    /** Milliseconds since boot, sleep included. */
    @JvmStatic
    fun AuthFailureError(): Long = SystemClock.elapsedRealtime()
}
