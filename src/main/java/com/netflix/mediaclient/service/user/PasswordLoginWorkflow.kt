/*
 * Runs a password sign-in through LoginRequest and reports the status on the given handler's
 * thread. When the request succeeds with account data, the user manager signs in with the
 * account's profiles before the callback is posted, so the callback already sees the signed-in
 * state.
 */
package com.netflix.mediaclient.service.user

import android.os.Handler
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.b.LoginRequest
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData

/**
 * Password sign-in: sends the login request; on success the account is signed in with its
 * profiles, none of them current until one is selected.
 */
class PasswordLoginWorkflow(
    private val handler: Handler,
    private val userAgent: UserAgentImpl,
    private val mslAgent: com.netflix.mediaclient.service.msl.MslAgent
) {
    fun interface LoginCallback {
        fun onLoginComplete(status: Status)
    }

    fun login(loginParams: LoginParams, callback: LoginCallback) {
        LoginRequest(userAgent.getGraphQLRepository(), loginParams, object : LoginRequest.ResponseCallback {
            override fun onResult(accountData: AccountData?, status: Status) {
                if (status.isSucceeded() && accountData != null) {
                    // A null profile list signs in with an empty one, and getUserState still
                    // counts that as signed in.
                    userAgent.getUserManager().signIn(accountData.userProfiles.orEmpty())
                }
                handler.post { callback.onLoginComplete(status) }
            }
        }).sendLoginRequest()
    }
}
