package com.netflix.mediaclient.util

import android.content.Context
import com.netflix.mediaclient.Log

object VolleyError {
    /** Records an MSL error in the log. */
    @JvmStatic
    fun NoConnectionError(context: Context, error: String?) {
        Log.error("nf_msl", "MSL error: $error")
    }
}
