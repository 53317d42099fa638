package com.netflix.mediaclient.service.user

import android.os.Handler
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status

/**
 * Password sign-in. Its request (user.b.LoginRequest) waits in pending/ for the login mutation;
 * until it joins, sign-in reports a network error.
 */
class `Request$ResourceLocationType`(
    private val handler: Handler,
    private val userAgent: UserAgent,
    private val mslAgent: com.netflix.mediaclient.service.msl.AuthFailureError
) {
    fun interface NoConnectionError {
        fun onLoginComplete(status: Status)
    }

    fun JSONException(loginParams: LoginParams, callback: NoConnectionError) {
        handler.post { callback.onLoginComplete(NetflixStatus(StatusCode.NETWORK_ERROR)) }
    }
}
