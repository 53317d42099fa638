/*
 * Exchanges an SSO token for account data through a GraphQL login mutation and reports the outcome
 * to a ResponseCallback. consumeSsoToken runs the request in a coroutine on the IO dispatcher, so
 * both callback methods are invoked on a background thread. The response is dispatched on its
 * returned type name: the success shape becomes AccountData, the failure shape becomes a status
 * through StatusMapper, and anything else counts as a generic failure. Every failure path goes
 * through handleFailure, which logs the status and records a sign-in failure event before it
 * notifies the callback.
 */
package com.netflix.mediaclient.service.user.b

import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData
import com.netflix.mediaclient.service.webclient.model.leafs.game.AccountDataMapper
import com.netflix.nfgsdk.internal.graphql.a.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.b.NGPSSOLoginFailure
import com.netflix.nfgsdk.internal.graphql.data.b.ProfileAvatarDimension
import com.netflix.nfgsdk.internal.graphql.data.b.NGPSSOLoginSuccess
import com.netflix.nfgsdk.internal.graphql.data.b.NGPSSOLoginFailureCause
import com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SsoTokenConsumer(
    private val ssoToken: String,
    private val locale: String?,
    private val graphQLRepository: GraphQLRepository,
    private val callback: ResponseCallback
) {
    interface ResponseCallback {
        fun onSuccess(result: AccountData)
        fun onFailure(status: Status)
    }

    fun consumeSsoToken() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val mutation = NgpSSOLoginMutation(ssoToken, ProfileAvatarDimension.AVATAR_SIZE_320, locale)
                Log.debug(TAG, "mutation ${mutation.document()}")
                // dataAssertNoErrors throws when the response carries GraphQL errors or no data,
                // so those cases reach the catch below rather than handleResponse.
                val response = graphQLRepository.mutate(mutation, refreshOnTokenIssue = true)
                handleResponse(response.dataAssertNoErrors)
            } catch (e: Exception) {
                Log.debug(TAG, e.localizedMessage ?: "", e)
                // Only ApolloNetworkException maps to NETWORK_ERROR. Any other exception,
                // including one thrown while the response is handled or inside onSuccess, becomes
                // CONSUME_SSO_TOKEN_FAILURE.
                val status: Status = when (e) {
                    is ApolloNetworkException -> NetflixStatus(StatusCode.NETWORK_ERROR)
                    else -> CommonStatus.CONSUME_SSO_TOKEN_FAILURE
                }
                handleFailure(status)
            }
        }
    }

    private fun handleFailure(status: Status) {
        Log.error(TAG, "NgpSSOLoginRequest: onFailure $status")
        // The error details carry the status code's numeric value as a string and its enum name.
        // The remaining three fields stay null, and the auth type is always sso.
        Logger.logEvent(SignedInFailedWithErrors(ErrorDetails(
            "${status.getStatusCode().getValue()}",
            status.getStatusCode().name,
            null,
            null,
            null,
        ), AuthType.sso))
        callback.onFailure(status)
    }

    // The mutation result is dispatched on the name of its concrete return type.
    private fun handleResponse(response: NgpSSOLoginMutation.Data) {
        // When ngpSSOLogin is null, the type name is null and matches neither branch, so it ends
        // in the else branch as a generic failure.
        when (response.ngpSSOLogin?.__typename) {
            NGPSSOLoginSuccess.ParseError.NoConnectionError().name -> {
                // If the type name matched but this fragment is null, neither callback is called.
                response.ngpSSOLogin?.onNGPSSOLoginSuccess?.let { consumeSSO ->
                    callback.onSuccess(
                        AccountDataMapper.toAccountData(consumeSSO.account.accountFields)
                    )
                }
            }
            NGPSSOLoginFailure.type.name -> {
                response.ngpSSOLogin?.onNGPSSOLoginFailure?.let { consumeSSO ->
                    val status = statusMapper.toStatus(consumeSSO.cause, consumeSSO.localizedString)
                    Log.error(TAG, "got error. cause=${consumeSSO.cause.rawValue} status=$status")
                    handleFailure(status)
                }
            }
            else -> {
                Log.error(TAG, "Unknown return type ${response.ngpSSOLogin?.__typename}")
                handleFailure(CommonStatus.CONSUME_SSO_TOKEN_FAILURE)
            }
        }
    }

    private class StatusMapper private constructor() {
        /**
         * For example, TOKEN_INVALID yields CONSUME_SSO_TOKEN_INVALID. Any cause not listed here
         * yields USER_SIGNIN_FAILURE_DEFAULT.
         */
        fun toStatus(cause: NGPSSOLoginFailureCause, error: NgpSSOLoginMutation.LocalizedString?): NetflixStatus {
            val status = when (cause) {
                NGPSSOLoginFailureCause.INELIGIBLE -> NetflixStatus(StatusCode.USER_SIGNIN_FAILURE_INELIGIBLE)
                NGPSSOLoginFailureCause.TOKEN_INVALID -> NetflixStatus(StatusCode.CONSUME_SSO_TOKEN_INVALID)
                NGPSSOLoginFailureCause.APP_UPDATE_REQUIRED -> NetflixStatus(StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED)
                else -> NetflixStatus(StatusCode.USER_SIGNIN_FAILURE_DEFAULT)
            }
            // The localized text is applied only when both the wrapper and its value are non-null.
            // Otherwise the status carries only its code.
            error?.let { inner ->
                inner.value?.let {
                    status.AuthFailureError(it)
                    status.ParseError(true)
                }
            }
            return status
        }

        /**
         * The constructor is private, so this single instance is the only one. The mapper holds no
         * fields, so every consumer shares it.
         */
        companion object {
            val Instance = StatusMapper()
        }
    }

    companion object {
        private const val TAG = "nf_sso_ConsumeSSO"

        private val statusMapper = StatusMapper.Instance
    }
}
