package com.netflix.mediaclient.service.user

import android.os.Handler
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

/**
 * SSO sign-in with a token another app of the account shared. The shared store holds no SSO
 * token in this build, so the flow reports SIGNIN_NO_SSO_TOKEN and the caller falls back to
 * password sign-in.
 */
class values(
    private val handler: Handler,
    private val userAgent: UserAgent,
    private val mslAgent: com.netflix.mediaclient.service.msl.AuthFailureError,
    private val ngpStore: NgpStoreApi
) {
    fun NetworkError(callback: (Status) -> Unit) {
        handler.post { callback(NetflixStatus(StatusCode.SIGNIN_NO_SSO_TOKEN)) }
    }
}
