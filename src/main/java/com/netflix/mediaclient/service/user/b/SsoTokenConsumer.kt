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
import com.netflix.nfgsdk.internal.graphql.a.AuthFailureError
import com.netflix.nfgsdk.internal.graphql.data.b.DeepLinkSharedContext
import com.netflix.nfgsdk.internal.graphql.data.b.EngagementState
import com.netflix.nfgsdk.internal.graphql.data.b.MobileConnection
import com.netflix.nfgsdk.internal.graphql.data.b.prepareForSending
import com.netflix.nfgsdk.internal.graphql.data.removeContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SsoTokenConsumer(
    private val ssoToken: String,
    private val locale: String?,
    private val graphQLRepository: AuthFailureError,
    private val callback: ResponseCallback
) {
    interface ResponseCallback {
        fun onSuccess(result: AccountData)
        fun onFailure(status: Status)
    }

    fun consumeSsoToken() {
        // Each call starts its own scope on the IO dispatcher, so both callback methods run on a
        // background thread, not the caller's.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val mutation = removeContext(ssoToken, EngagementState.AVATAR_SIZE_320, locale)
                Log.NetworkError(TAG, "mutation ${mutation.document()}")
                val response = graphQLRepository.JSONException(mutation, refreshOnTokenIssue = true)
                // dataAssertNoErrors throws when the response carries GraphQL errors, so those
                // land in the catch below with the generic status.
                handleResponse(response.dataAssertNoErrors)
            } catch (e: Exception) {
                Log.NetworkError(TAG, e.localizedMessage ?: "", e)
                // Only transport failures get NETWORK_ERROR; parse failures, GraphQL errors and
                // every other exception share the generic status.
                val status: Status = when (e) {
                    is ApolloNetworkException -> NetflixStatus(StatusCode.NETWORK_ERROR)
                    else -> CommonStatus.CONSUME_SSO_TOKEN_FAILURE
                }
                handleFailure(status)
            }
        }
    }

    /**
     * Every failure path, including mapped server errors, goes through here, so the event is
     * logged once before the callback fires.
     */
    private fun handleFailure(status: Status) {
        Log.JSONException(TAG, "NgpSSOLoginRequest: onFailure $status")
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
    private fun handleResponse(response: removeContext.Data) {
        // A null result or an unrecognised type name falls through to the else branch and is
        // reported as the generic failure.
        when (response.JSONException()?.NoConnectionError()) {
            MobileConnection.ParseError.NoConnectionError().name -> {
                response.JSONException()?.NetworkError()?.let { consumeSSO ->
                    callback.onSuccess(
                        AccountDataMapper.toAccountData(consumeSSO.NetworkError().AuthFailureError())
                    )
                }
            }
            DeepLinkSharedContext.NoConnectionError.ParseError().name -> {
                response.JSONException()?.ParseError()?.let { consumeSSO ->
                    val status = statusMapper.toStatus(consumeSSO.NetworkError(), consumeSSO.ParseError())
                    Log.JSONException(TAG, "got error. cause=${consumeSSO.NetworkError().AuthFailureError()} status=$status")
                    handleFailure(status)
                }
            }
            else -> {
                Log.JSONException(TAG, "Unknown return type ${response.JSONException()?.NoConnectionError()}")
                handleFailure(CommonStatus.CONSUME_SSO_TOKEN_FAILURE)
            }
        }
    }

    /**
     * The constructor is private, so Instance is the only mapper and it holds no state.
     */
    private class StatusMapper private constructor() {
        fun toStatus(cause: prepareForSending, error: removeContext.LocalizedString?): NetflixStatus {
            // Any cause other than the three listed maps to the default sign-in failure code.
            val status = when (cause) {
                prepareForSending.INELIGIBLE -> NetflixStatus(StatusCode.USER_SIGNIN_FAILURE_INELIGIBLE)
                prepareForSending.TOKEN_INVALID -> NetflixStatus(StatusCode.CONSUME_SSO_TOKEN_INVALID)
                prepareForSending.APP_UPDATE_REQUIRED -> NetflixStatus(StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED)
                else -> NetflixStatus(StatusCode.USER_SIGNIN_FAILURE_DEFAULT)
            }
            // The status is changed only when the inner error carries a value; otherwise it keeps
            // just its code.
            error?.let { inner ->
                inner.JSONException()?.let {
                    status.AuthFailureError(it)
                    status.ParseError(true)
                }
            }
            return status
        }

        companion object {
            val Instance = StatusMapper()
        }
    }

    companion object {
        private const val TAG = "nf_sso_ConsumeSSO"

        private val statusMapper = StatusMapper.Instance
    }
}
