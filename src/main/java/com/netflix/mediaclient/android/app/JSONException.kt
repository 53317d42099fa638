package com.netflix.mediaclient.android.app

import com.netflix.mediaclient.StatusCode

/**
 * The shared status instances. Callers compare some of them by identity.
 */
object JSONException {
    @JvmField val NetworkError: Status = NetflixStatus(StatusCode.OK)
    @JvmField val shouldSample: Status = NetflixStatus(StatusCode.INIT_AGENT_NOT_READY)
    @JvmField val ParseError: Status = NetflixStatus(StatusCode.NO_CONNECTIVITY)
    @JvmField val ServerError: Status = NetflixStatus(StatusCode.SERVER_ERROR)
    @JvmField val eventAdded: Status = NetflixStatus(StatusCode.DRM_FAILURE_MEDIADRM_GET_KEY_REQUEST)
    @JvmField val reinitForVppa: Status = NetflixStatus(StatusCode.DRM_FAILURE_MEDIADRM_PROVIDE_KEY_RESPONSE)
    @JvmField val Logger: Status = NetflixStatus(StatusCode.DRM_FAILURE_MEDIADRM_KEYS_RESTORE_FAILED)
    @JvmField val cancelSession: Status = NetflixStatus(StatusCode.USER_SIGNIN_FAILURE_INCORRECT_LOGIN_ID)
    @JvmField val resetState: Status = NetflixStatus(StatusCode.USER_SIGNIN_FAILURE_INCORRECT_PASSWORD)
    @JvmField val endSession: Status = NetflixStatus(StatusCode.USER_SIGNIN_FAILURE_INACTIVE_SUBSCRIPTION)
    @JvmField val reportOnDiscreteEvent: Status = NetflixStatus(StatusCode.USER_SIGNIN_FAILURE_THROTTLING)
    @JvmField val reportOnStartSession: Status = NetflixStatus(StatusCode.USER_SIGNIN_FAILURE_INELIGIBLE)
    @JvmField val getAllSnapshotsToSend: Status = NetflixStatus(StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED)
    @JvmField val setEventSender: Status = NetflixStatus(StatusCode.USER_SIGNIN_FAILURE_INCORRECT_PHONE_NUMBER)
    @JvmField val flushPriorityEvent: Status = NetflixStatus(StatusCode.USER_SIGNIN_FAILURE_UNKNOWN)
    @JvmField val dumpSession: Status = NetflixStatus(StatusCode.USER_SIGNIN_FAILURE_DEFAULT)
    @JvmField val alertSender: Status = NetflixStatus(StatusCode.CREATE_SSO_TOKEN_FAILURE)
    @JvmField val `Logger$State`: Status = NetflixStatus(StatusCode.CONSUME_SSO_TOKEN_FAILURE)
    @JvmField val isDisabled: Status = NetflixStatus(StatusCode.NGP_LOGIN_CONFIG_BAD_RESPONSE)
    @JvmField val logEvent: Status = NetflixStatus(StatusCode.MSL_LOGOUT_FAILED)
    @JvmField val dumpExlusiveSessions: Status = NetflixStatus(StatusCode.USER_PROFILES_FAILURE)
}
