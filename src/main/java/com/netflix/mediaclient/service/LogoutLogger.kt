/*
 * Writes one info log line under the nf_logout tag, carrying the logout reason.
 */
package com.netflix.mediaclient.service

import com.netflix.mediaclient.Log

object LogoutLogger {
    /** Notes why the user is being logged out. */
    @JvmStatic
    fun logLogout(reason: String) {
        Log.info("nf_logout", "logout, reason=$reason")
    }
}
