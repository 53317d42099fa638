/*
 * Asks the server for an SSO token through a GraphQL mutation and reports either the token or a
 * failure Status through SsoCallback. createSsoToken launches a coroutine on Dispatchers.IO,
 * builds a new NgpCreateSSOTokenMutation on each call, logs its document and passes createSSOToken
 * to onTokenReceived. Any exception goes to reportStatus, so the callback runs on an IO thread in
 * both cases.
 */
package com.netflix.mediaclient.service.user.b

import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.NgpCreateSSOTokenMutation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds no per-request state, so createSsoToken can be called repeatedly, and each call sends its
 * own mutation.
 */
class SsoTokenRequest(private val graphQLRepository: com.netflix.nfgsdk.internal.graphql.a.GraphQLRepository, private val callback: SsoCallback) {

    interface SsoCallback {
        fun onFailure(statusCode: Status)

        fun onTokenReceived(ssoToken: String)
    }

    fun createSsoToken() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val mutation = NgpCreateSSOTokenMutation()
                Log.debug("nf_sso_CreateSSOTokenRequest", "Query " + mutation.document())
                val response = graphQLRepository.mutate(mutation)
                reportToken(response.dataAssertNoErrors.createSSOToken)
            } catch (e: Exception) {
                Log.debug("nf_sso_CreateSSOTokenRequest", e.localizedMessage ?: "", e)
                reportStatus(if (e is ApolloNetworkException) NetflixStatus(StatusCode.NETWORK_ERROR) else null)
            }
        }
    }

    private fun reportToken(ssoToken: String) {
        this.callback.onTokenReceived(ssoToken)
    }

    private fun reportStatus(status: Status?) {
        // A null status falls back to CREATE_SSO_TOKEN_FAILURE, and the sign-in failure event is logged as SSO
        // before the callback runs.
        val failureStatus: Status = status ?: com.netflix.mediaclient.android.app.CommonStatus.CREATE_SSO_TOKEN_FAILURE
        Logger.logEvent(SignedInFailedWithErrors(ErrorDetails(failureStatus.getStatusCode().getValue().toString(), failureStatus.getStatusCode().name, null, null, null), AuthType.sso))
        this.callback.onFailure(failureStatus)
    }
}
