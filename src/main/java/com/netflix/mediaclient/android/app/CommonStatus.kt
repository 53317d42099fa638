/*
 * Shared status singletons, each a NetflixStatus built once with no message when the object loads.
 * Code can return them and test for them by identity, as the class comment says; a new
 * NetflixStatus with the same code is a different object and fails that test.
 */
package com.netflix.mediaclient.android.app

import com.netflix.mediaclient.StatusCode

/**
 * The shared status instances. Callers compare some of them by identity.
 */
object CommonStatus {
    @JvmField val OK: Status = NetflixStatus(StatusCode.OK)
    /**
     * NetflixPlatform reports this as the platform result when there is no user agent, or no
     * result is recorded under the user agent's name.
     */
    @JvmField val INIT_AGENT_NOT_READY: Status = NetflixStatus(StatusCode.INIT_AGENT_NOT_READY)
    /**
     * NO_CONNECTIVITY and SERVER_ERROR are what CryptoErrorManager.toStatus returns for failures
     * that are not one of its three DRM exception types.
     */
    @JvmField val NO_CONNECTIVITY: Status = NetflixStatus(StatusCode.NO_CONNECTIVITY)
    @JvmField val SERVER_ERROR: Status = NetflixStatus(StatusCode.SERVER_ERROR)
    /**
     * The three MEDIADRM statuses map one to one from CryptoErrorManager's DRM exceptions. Only
     * their codes take part in its repeat-window check.
     */
    @JvmField val DRM_FAILURE_MEDIADRM_GET_KEY_REQUEST: Status = NetflixStatus(StatusCode.DRM_FAILURE_MEDIADRM_GET_KEY_REQUEST)
    @JvmField val DRM_FAILURE_MEDIADRM_PROVIDE_KEY_RESPONSE: Status = NetflixStatus(StatusCode.DRM_FAILURE_MEDIADRM_PROVIDE_KEY_RESPONSE)
    @JvmField val DRM_FAILURE_MEDIADRM_KEYS_RESTORE_FAILED: Status = NetflixStatus(StatusCode.DRM_FAILURE_MEDIADRM_KEYS_RESTORE_FAILED)
    @JvmField val USER_SIGNIN_FAILURE_INCORRECT_LOGIN_ID: Status = NetflixStatus(StatusCode.USER_SIGNIN_FAILURE_INCORRECT_LOGIN_ID)
    @JvmField val USER_SIGNIN_FAILURE_INCORRECT_PASSWORD: Status = NetflixStatus(StatusCode.USER_SIGNIN_FAILURE_INCORRECT_PASSWORD)
    @JvmField val USER_SIGNIN_FAILURE_INACTIVE_SUBSCRIPTION: Status = NetflixStatus(StatusCode.USER_SIGNIN_FAILURE_INACTIVE_SUBSCRIPTION)
    @JvmField val USER_SIGNIN_FAILURE_THROTTLING: Status = NetflixStatus(StatusCode.USER_SIGNIN_FAILURE_THROTTLING)
    @JvmField val USER_SIGNIN_FAILURE_INELIGIBLE: Status = NetflixStatus(StatusCode.USER_SIGNIN_FAILURE_INELIGIBLE)
    @JvmField val NGP_ACCESS_APP_UPDATE_REQUIRED: Status = NetflixStatus(StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED)
    @JvmField val USER_SIGNIN_FAILURE_INCORRECT_PHONE_NUMBER: Status = NetflixStatus(StatusCode.USER_SIGNIN_FAILURE_INCORRECT_PHONE_NUMBER)
    @JvmField val USER_SIGNIN_FAILURE_UNKNOWN: Status = NetflixStatus(StatusCode.USER_SIGNIN_FAILURE_UNKNOWN)
    @JvmField val USER_SIGNIN_FAILURE_DEFAULT: Status = NetflixStatus(StatusCode.USER_SIGNIN_FAILURE_DEFAULT)
    @JvmField val CREATE_SSO_TOKEN_FAILURE: Status = NetflixStatus(StatusCode.CREATE_SSO_TOKEN_FAILURE)
    @JvmField val CONSUME_SSO_TOKEN_FAILURE: Status = NetflixStatus(StatusCode.CONSUME_SSO_TOKEN_FAILURE)
    @JvmField val NGP_LOGIN_CONFIG_BAD_RESPONSE: Status = NetflixStatus(StatusCode.NGP_LOGIN_CONFIG_BAD_RESPONSE)
    @JvmField val MSL_LOGOUT_FAILED: Status = NetflixStatus(StatusCode.MSL_LOGOUT_FAILED)
    @JvmField val USER_PROFILES_FAILURE: Status = NetflixStatus(StatusCode.USER_PROFILES_FAILURE)
}
