/*
 * Forwards user sign-in and sign-out to the messaging client held by the given
 * NetflixMessagingImpl, one call per event. The logout reason is not passed on.
 */
package com.netflix.nfgsdk.internal.g

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener

/**
 * Keeps the push registration with the signed-in user: registered at sign-in, revoked at sign-out.
 */
class PushRegistrationListener(private val netflixMessaging: NetflixMessagingImpl) : UserStatusListener {
    override fun onUserLogin() = netflixMessaging.messagingClient.onUserLogin()

    override fun onUserLogout(reason: UserAgent.LogoutReason) = netflixMessaging.messagingClient.onUserLogout()
}
