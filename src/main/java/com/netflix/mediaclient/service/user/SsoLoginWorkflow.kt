/*
 * Reads the shared SSO store, then exchanges the stored token through SsoTokenConsumer, passing
 * the app's current language. On success the user manager signs in with the returned profiles,
 * which makes the primary profile current but not activated, and OK is posted. A consumer failure
 * passes its own status through. Every outcome reaches the callback through the handler, so the
 * caller is answered on the handler's thread.
 */
package com.netflix.mediaclient.service.user

import android.os.Handler
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.b.SsoTokenConsumer
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

/**
 * SSO sign-in with the token another app of the account (or an earlier start of this one) put in
 * the shared store: the account is signed in with its profiles, none current until one is
 * selected. With no token in the store the flow reports SIGNIN_NO_SSO_TOKEN.
 */
class SsoLoginWorkflow(
    private val handler: Handler,
    private val userAgent: UserAgentImpl,
    private val mslAgent: com.netflix.mediaclient.service.msl.MslAgent,
    private val ngpStore: NgpStoreApi
) {
    fun NetworkError(callback: (Status) -> Unit) {
        ngpStore.readSsoStore(object : NgpStoreApi.NoConnectionError<NgpStoreApi.SsoStoreBlob> {
            override fun onNgpStoreReadDone(logoutStore: NgpStoreApi.SsoStoreBlob?) {
                val token = logoutStore?.token
                if (token == null) {
                    // A null blob and a blob without a token both end here, with no request sent.
                    handler.post { callback(NetflixStatus(StatusCode.SIGNIN_NO_SSO_TOKEN)) }
                    return
                }
                SsoTokenConsumer(token, userAgent.getCurrentAppLanguage(), userAgent.getGraphQLRepository(), object : SsoTokenConsumer.ResponseCallback {
                    override fun onSuccess(result: AccountData) {
                        userAgent.getUserManager().signIn(result.userProfiles.orEmpty())
                        handler.post { callback(NetflixStatus(StatusCode.OK)) }
                    }

                    override fun onFailure(status: Status) {
                        handler.post { callback(status) }
                    }
                }).consumeSsoToken()
            }

            // A blob counts as valid only when it carries a token, the same test
            // onNgpStoreReadDone applies.
            override fun isResponseValid(logoutStore: NgpStoreApi.SsoStoreBlob?) = logoutStore?.token != null
        })
    }
}
