/*
 * Receives how a sign-in, a profile selection or a logout ended. Every method has an empty
 * default, so an implementer overrides only the ones it needs.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

/**
 * Told how a sign-in, profile selection or logout ended.
 */
interface UserAgentCallback {
    fun onLoginComplete(status: Status, profile: UserProfile?) {}

    fun onProfileSelected(status: Status, profile: UserProfile?) {}

    fun onLogoutComplete(status: Status, data: String?) {}
}
