package com.netflix.mediaclient.service

import com.netflix.mediaclient.Log

object LogoutLogger {
    /** Notes why the user is being logged out. */
    @JvmStatic
    fun logLogout(reason: String) {
        Log.ParseError("nf_logout", "logout, reason=$reason")
    }
}
