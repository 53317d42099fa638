/*
 * Fetches the login configuration with one GraphQL query on an IO coroutine and reports the
 * outcome through ResponseCallback. A response is accepted only when it holds data,
 * ngpLoginConfiguration and countries. Exceptions fail with NETWORK_ERROR when they are Apollo
 * network exceptions and with NGP_LOGIN_CONFIG_BAD_RESPONSE otherwise.
 */
package com.netflix.mediaclient.service.user.b

import android.content.Context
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
import com.netflix.nfgsdk.internal.graphql.a.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One instance holds one callback; each call to fetchLoginConfig starts a separate query that
 * reports to it.
 */
class LoginConfigRequest(
    context: Context,
    val graphQLRepository: GraphQLRepository,
    private val responseCallback: ResponseCallback
) {

    /**
     * Runs the query in a new coroutine on the IO dispatcher, so both callbacks are invoked off
     * the main thread.
     */
    fun fetchLoginConfig() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val query = NgpLoginConfigurationQuery()
                Log.debug("nf_loginConfig", "Query: " + query.document())
                val response = graphQLRepository.query(query)
                // Only response.data is examined, so a response carrying errors still succeeds
                // when its data passes the checks below.
                handleConfigResponse(response.data)
            } catch (e: Exception) {
                Log.error("nf_loginConfig", "Exception " + e.localizedMessage)
                // Any exception counts as a bad response unless it is an Apollo network exception.
                var statusCode = StatusCode.NGP_LOGIN_CONFIG_BAD_RESPONSE
                // Example: a dropped connection that raises ApolloNetworkException gives
                // NETWORK_ERROR, while a parsing failure gives NGP_LOGIN_CONFIG_BAD_RESPONSE.
                if (e is ApolloNetworkException) {
                    statusCode = StatusCode.NETWORK_ERROR
                }
                handleFailure(NetflixStatus(statusCode))
            }
        }
    }

    /**
     * The checks run in this order and stop at the first missing part. onSuccess is reached only
     * when data and both nested values are non-null.
     */
    private fun handleConfigResponse(data: NgpLoginConfigurationQuery.Data?) {
        if (data == null) {
            Log.error(
                "nf_loginConfig",
                "NgpLoginConfigurationResponse is missing data"
            )
            // These missing-data failures go straight to the callback, so unlike exceptions they
            // are not logged as a SignedInFailedWithErrors event.
            responseCallback.onFailure(CommonStatus.NGP_LOGIN_CONFIG_BAD_RESPONSE)
            return
        }
        if (data.ngpLoginConfiguration == null) {
            Log.error(
                "nf_loginConfig",
                "NgpLoginConfigurationResponse is missing acquisitionLoginConfiguration"
            )
            responseCallback.onFailure(CommonStatus.NGP_LOGIN_CONFIG_BAD_RESPONSE)
            return
        }
        // Logged once ngpLoginConfiguration is present and before countries is checked, so the log
        // can show a configuration that is then rejected.
        Log.info(
            "nf_loginConfig",
            "NgpLoginConfigurationResponse acquisitionLoginConfiguration=" +
                    "${data.ngpLoginConfiguration}"
        )
        if (data.countries == null) {
            Log.error(
                "nf_loginConfig",
                "NgpLoginConfigurationResponse are missing in countries"
            )
            responseCallback.onFailure(CommonStatus.NGP_LOGIN_CONFIG_BAD_RESPONSE)
            return
        }
        responseCallback.onSuccess(data)
    }

    /**
     * Logs the failure as a password sign-in error event before passing the status to the
     * callback.
     */
    private fun handleFailure(status: Status) {
        Log.error("nf_loginConfig", "NgpSSOLoginRequest: onFailure $status")
        // ErrorDetails carries the status code's numeric value as a string and its enum name; the
        // other three fields are null. The event is tagged with AuthType.password even though this
        // is the configuration fetch.
        Logger.logEvent(
            SignedInFailedWithErrors(
                ErrorDetails(
                    status.getStatusCode().getValue().toString(),
                    status.getStatusCode().name,
                    null,
                    null,
                    null
                ),
                AuthType.password
            )
        )
        // Called after the event is logged, on the same IO thread.
        responseCallback.onFailure(status)
    }

    companion object

    /**
     * Each fetch calls one of these on the IO thread. If a callback method itself throws, the
     * catch in fetchLoginConfig calls onFailure afterwards.
     */
    interface ResponseCallback {
        fun onSuccess(data: NgpLoginConfigurationQuery.Data)
        fun onFailure(status: Status)
    }
}
