/*
 * Keeps the shared SSO token in the NGP store up to date. createOrRenew reads the store. A stored
 * token is renewed on an IO coroutine and the new one is written back, while no token leads to
 * create, which asks SsoTokenRequest for a fresh token and writes it. AuthFailureError clears the
 * token and writes the logout store. Failures are only logged, and callers get no result.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.b.SsoTokenRequest
import com.netflix.nfgsdk.internal.graphql.data.NgpRenewSSOTokenMutation
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The SSO token manager: the token this app hands to the account's other apps through the shared
 * store. A signed-in profile renews the stored token, or creates one when there is none or the
 * server does not renew it.
 */
class SsoTokenManager(private val context: Context, private val repository: com.netflix.mediaclient.service.AgentRepository) {
    /**
     * Read through the getter on each use, so every call works on the store the repository gives
     * at that moment.
     */
    private val store get() = repository.getNgpStore()

    fun createOrRenew() {
        store.readSsoStore(object : NgpStoreApi.NoConnectionError<NgpStoreApi.SsoStoreBlob> {
            override fun onNgpStoreReadDone(logoutStore: NgpStoreApi.SsoStoreBlob?) {
                logoutStore?.token?.let { renew(it) } ?: create()
            }

            override fun isResponseValid(logoutStore: NgpStoreApi.SsoStoreBlob?) = logoutStore?.token != null
        })
    }

    private fun create() {
        SsoTokenRequest(repository.getGraphQLRepository(), object : SsoTokenRequest.SsoCallback {
            override fun onTokenReceived(ssoToken: String) = store.writeSsoStore(ssoToken)

            override fun onFailure(statusCode: Status) {
                Log.error(TAG, "createSsoToken failed: $statusCode")
            }
        }).createSsoToken()
    }

    private fun renew(ssoToken: String) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val renewed = repository.getGraphQLRepository().mutate(NgpRenewSSOTokenMutation(ssoToken))
                    .dataAssertNoErrors.renewSSOToken?.onSSOTokenRenewed?.ssoToken
                // A renewal answer without a token, such as a response outside the renewed branch,
                // falls back to create instead of keeping the old token.
                if (renewed != null) store.writeSsoStore(renewed) else create()
            } catch (e: Exception) {
                Log.error(TAG, "renewSsoToken failed: ${e.message}")
            }
        }
    }

    /**
     * Deletes the token. Every logout but a shared one deletes it, so the account's other apps are
     * also told of the logout here.
     */
    fun AuthFailureError(reason: String) {
        Log.debug(TAG, "deleteSsoToken: $reason")
        store.writeSsoStore(null)
        store.writeLogoutStore()
    }

    private companion object {
        const val TAG = "nf_sso"
    }
}
