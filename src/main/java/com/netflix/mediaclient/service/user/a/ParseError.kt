package com.netflix.mediaclient.service.user.a

/**
 * Told of a gamer access token the access check renewed.
 */
interface ParseError {
    fun onGamerAccessTokenRenewed(renewedGamerAccessToken: String?)
}
