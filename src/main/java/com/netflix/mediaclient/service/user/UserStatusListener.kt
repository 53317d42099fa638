/*
 * Receives user status changes; each method defaults to doing nothing, so implementers override
 * only what they need.
 */
package com.netflix.mediaclient.service.user

/**
 * Told when a user signs in, switches profile or signs out.
 */
interface UserStatusListener {
    fun onUserLogin() {}

    fun onProfileSwitched(profileGuid: String?) {}

    fun onUserLogout(reason: UserAgent.LogoutReason) {}
}
