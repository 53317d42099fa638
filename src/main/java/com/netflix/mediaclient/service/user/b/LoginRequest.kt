/*
 * Sends a password sign-in GraphQL mutation and reports the outcome through ResponseCallback. The
 * mutation is built once from LoginParams. sendLoginRequest launches a coroutine on
 * Dispatchers.IO, awaits graphQLRepository.mutate and hands the ngpLogin field to
 * handleLoginResult, which branches on its __typename. A success with account info yields
 * AccountData with CommonStatus.OK. Every other outcome goes through reportFailure, which logs a
 * SignedInFailedWithErrors event with AuthType.password and then calls back with null account
 * data. Callbacks therefore run on a Dispatchers.IO thread, and each sendLoginRequest call sends
 * the same prebuilt mutation again.
 */
package com.netflix.mediaclient.service.user.b

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.AvatarSize
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginMutation
import com.netflix.nfgsdk.internal.graphql.data.b.ProfileAvatarDimension
import com.netflix.nfgsdk.internal.graphql.data.b.LoginSuccess
import com.netflix.nfgsdk.internal.graphql.data.b.LoginFailureType
import com.netflix.nfgsdk.internal.graphql.data.b.LoginCredentials
import com.netflix.nfgsdk.internal.graphql.data.b.LoginFailureCause
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * loginParams is read only while building request, while graphQLRepository and responseCallback
 * are kept for every later send.
 */
class LoginRequest(private val graphQLRepository: com.netflix.nfgsdk.internal.graphql.a.GraphQLRepository, loginParams: LoginParams, private val responseCallback: ResponseCallback) {
    /**
     * Built once at construction, so later changes to loginParams are not seen. Nullable fields
     * are wrapped with presentIfNotNull, so a null value is left out of the request rather than
     * sent as null. When getAvatarSize() is null, AvatarSize.SIZE_320 is used instead.
     */
    private val request: NgpLoginMutation = NgpLoginMutation(LoginCredentials(loginParams.getUserLoginId(), loginParams.getPassword(), Optional.presentIfNotNull(loginParams.getCountryCode())), com.netflix.nfgsdk.internal.graphql.data.b.AuthFailureError(Optional.presentIfNotNull(loginParams.getRecaptchaToken()), Optional.presentIfNotNull(loginParams.getRecaptchaError()), Optional.presentIfNotNull(loginParams.getRecaptchaDurationMs())), ProfileAvatarDimension.AuthFailureError.NetworkError(loginParams.getAvatarSize()?.getDimension() ?: AvatarSize.SIZE_320.getDimension()))

    /**
     * accountData is non-null only together with CommonStatus.OK, and every failure path passes
     * null.
     */
    interface ResponseCallback {
        fun onResult(accountData: com.netflix.mediaclient.service.webclient.model.leafs.AccountData?, status: Status)
    }

    private companion object StatusMapper {
        // Maps the server's sign-in failure reason to a client status.
        private fun map(signInResult: LoginFailureCause): Status {
            // Causes are compared one at a time and the first match wins; for example, THROTTLING
            // fails the first three checks and returns USER_SIGNIN_FAILURE_THROTTLING.
            if (signInResult == LoginFailureCause.INCORRECT_USER_LOGIN_ID) {
                return com.netflix.mediaclient.android.app.CommonStatus.USER_SIGNIN_FAILURE_INCORRECT_LOGIN_ID
            }
            if (signInResult == LoginFailureCause.INCORRECT_PASSWORD) {
                return com.netflix.mediaclient.android.app.CommonStatus.USER_SIGNIN_FAILURE_INCORRECT_PASSWORD
            }
            if (signInResult == LoginFailureCause.INACTIVE_SUBSCRIPTION) {
                return com.netflix.mediaclient.android.app.CommonStatus.USER_SIGNIN_FAILURE_INACTIVE_SUBSCRIPTION
            }
            if (signInResult == LoginFailureCause.THROTTLING) {
                return com.netflix.mediaclient.android.app.CommonStatus.USER_SIGNIN_FAILURE_THROTTLING
            }
            if (signInResult == LoginFailureCause.INELIGIBLE) {
                return com.netflix.mediaclient.android.app.CommonStatus.USER_SIGNIN_FAILURE_INELIGIBLE
            }
            // APP_UPDATE_REQUIRED maps to an NGP access status rather than one of the
            // USER_SIGNIN_FAILURE statuses.
            if (signInResult == LoginFailureCause.APP_UPDATE_REQUIRED) {
                return com.netflix.mediaclient.android.app.CommonStatus.NGP_ACCESS_APP_UPDATE_REQUIRED
            }
            // Any reason not listed above, including new server values, falls through to
            // USER_SIGNIN_FAILURE_DEFAULT.
            return if (signInResult == LoginFailureCause.INCORRECT_PHONE_NUMBER) com.netflix.mediaclient.android.app.CommonStatus.USER_SIGNIN_FAILURE_INCORRECT_PHONE_NUMBER else if (signInResult == LoginFailureCause.UNKNOWN_ERROR) com.netflix.mediaclient.android.app.CommonStatus.USER_SIGNIN_FAILURE_UNKNOWN else com.netflix.mediaclient.android.app.CommonStatus.USER_SIGNIN_FAILURE_DEFAULT
        }
    }

    fun sendLoginRequest() {
        // Each call creates a new scope whose job is not kept, so the request cannot be cancelled
        // through this class and the callback fires on an IO thread even after the caller has
        // moved on.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = graphQLRepository.mutate(request)
                // dataAssertNoErrors throws an ApolloException when the response carries GraphQL
                // errors or no data, so those cases reach the catch block rather than
                // handleLoginResult.
                handleLoginResult(response.dataAssertNoErrors.ngpLogin)
            } catch (e: ApolloException) {
                val code = StatusCode.USER_SIGNIN_AUI_DGS_BAD_RESPONSE
                Log.error("nf_loginRequest", "ApolloException " + e.localizedMessage)
                // Network failures become NET_GENERAL_NETWORK_ERROR, and any other
                // ApolloException, such as a GraphQL error response, is reported as
                // USER_SIGNIN_AUI_DGS_BAD_RESPONSE.
                reportFailure(NetflixStatus(if (e is ApolloNetworkException) StatusCode.NET_GENERAL_NETWORK_ERROR else code))
            }
        }
    }

    private fun handleLoginResult(authInfo: NgpLoginMutation.NgpLogin?) {
        // The ?. operator makes typename null when authInfo is null, which matches neither
        // expected name and so ends in the unknown-type branch.
        val typename = authInfo?.__typename
        // A success typename with account info yields account data and the success status;
        // without it, like a failure without its details, it is reported with USER_SIGNIN_FAILURE_UNKNOWN.
        if (typename == LoginSuccess.type.name) {
            val status: Status = com.netflix.mediaclient.android.app.CommonStatus.OK
            val accountInfo = authInfo?.onLoginSuccess
            if (accountInfo != null) {
                val accountData = com.netflix.mediaclient.service.webclient.model.leafs.game.AccountDataMapper.toAccountData(accountInfo.account.accountFields)
                Log.debug("nf_loginRequest", "Login success: accountData: $accountData")
                this.responseCallback.onResult(accountData, status)
                return
            }
            reportFailure(com.netflix.mediaclient.android.app.CommonStatus.USER_SIGNIN_FAILURE_UNKNOWN)
            return
        }
        // Only the success and failure typenames are expected. Anything else, including a null
        // authInfo, is reported as a failure with USER_SIGNIN_FAILURE_UNKNOWN.
        if (typename != LoginFailureType.type.name) {
            Log.error("nf_loginRequest", "Login failed: unknown return type: " + authInfo?.__typename)
            reportFailure(com.netflix.mediaclient.android.app.CommonStatus.USER_SIGNIN_FAILURE_UNKNOWN)
            return
        }
        // onLoginFailure is filled only for the failure payload, and a null here despite a
        // matching typename is still reported rather than dropped.
        val failure = authInfo?.onLoginFailure
        if (failure != null) {
            val status = StatusMapper.map(failure.cause)
            // rawValue logs the cause as the server sent it, which keeps the server's value
            // visible when map falls back to USER_SIGNIN_FAILURE_DEFAULT.
            Log.error("nf_loginRequest", "Login failed: cause: " + failure.cause.rawValue + ", typename: " + typename + ", returned status: " + status.getStatusCode().name)
            reportFailure(status)
        } else {
            reportFailure(com.netflix.mediaclient.android.app.CommonStatus.USER_SIGNIN_FAILURE_UNKNOWN)
        }
    }

    /**
     * Every failure path of this class ends here, and because it is public, outside code can push
     * a failure through the same event and callback. The analytics event is logged before
     * onResult, so it is recorded even if the callback throws.
     */
    fun reportFailure(statusCode: Status) {
        // ErrorDetails receives the status code's numeric value as a string and its enum name,
        // leaving the other three fields null.
        Logger.logEvent(SignedInFailedWithErrors(ErrorDetails(statusCode.getStatusCode().getValue().toString(), statusCode.getStatusCode().name, null, null, null), AuthType.password))
        this.responseCallback.onResult(null, statusCode)
    }
}
