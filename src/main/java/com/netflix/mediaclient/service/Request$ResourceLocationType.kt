package com.netflix.mediaclient.service

import com.netflix.mediaclient.Log

object `Request$ResourceLocationType` {
    /** Notes why the user is being logged out. */
    @JvmStatic
    fun ParseError(reason: String) {
        Log.ParseError("nf_logout", "logout, reason=$reason")
    }
}
