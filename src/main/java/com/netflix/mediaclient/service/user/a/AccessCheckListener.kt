/*
 * Receives the access check's results on the repository handler's thread. AccessCheck calls the
 * logout request with reason NgpAccess and a null callback.
 */
package com.netflix.mediaclient.service.user.a

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentCallback

/**
 * Told of the access check's outcome: a gamer access token it renewed, or a logout it forces.
 */
interface AccessCheckListener {
    fun onGamerAccessTokenRenewed(renewedGamerAccessToken: String?)

    fun requestNgpAccessLogout(logoutReason: UserAgent.LogoutReason, callback: UserAgentCallback?)
}
