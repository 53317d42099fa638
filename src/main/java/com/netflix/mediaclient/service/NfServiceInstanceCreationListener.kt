/*
 * Callback for the platform result: onInitialized gets the user agent on success, and
 * onInitializationFailed gets the failing status otherwise.
 */
package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Told once the platform has initialized, with its user agent, or that it failed.
 */
interface NfServiceInstanceCreationListener {
    fun onInitialized(agent: UserAgent)

    fun onInitializationFailed(status: Status)
}
