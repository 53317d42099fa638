package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.Status

/**
 * Refreshes the account's profiles. The account query is the network step's; until then the
 * stored profiles are reported as they are.
 */
class RefreshAccountWorkflow(private val userAgent: UserAgent) {
    fun interface RefreshAccountCallback {
        fun onRefreshAccountComplete(status: Status)
    }

    fun AuthFailureError(callback: RefreshAccountCallback?, forced: Boolean) {
        val status = if (userAgent.isUserLoggedIn) com.netflix.mediaclient.android.app.JSONException.NetworkError
        else com.netflix.mediaclient.android.app.NetflixStatus(com.netflix.mediaclient.StatusCode.USER_PROFILES_FAILURE)
        callback?.onRefreshAccountComplete(status)
    }
}
