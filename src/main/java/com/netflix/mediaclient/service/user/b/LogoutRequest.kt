/*
 * Sends the logout GraphQL mutation on a background coroutine and turns its outcome into a status
 * for the optional listener. sendLogoutRequest runs the mutation and passes the typed result to
 * handleLogoutResult, which picks a branch by the result's typename. Exceptions thrown by the call
 * go to reportStatus instead. Every failure path logs an identity error event through logStatus
 * before the listener hears of it, while success only notifies the listener.
 */
package com.netflix.mediaclient.service.user.b

import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.data.NgpLogoutMutation
import com.netflix.nfgsdk.internal.graphql.data.b.Platform
import com.netflix.nfgsdk.internal.graphql.data.b.NGPLogoutSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs the logout mutation and reports every outcome to an optional listener; with a null listener
 * the outcome is only logged.
 */
class LogoutRequest(
    private val graphQLRepository: com.netflix.nfgsdk.internal.graphql.a.GraphQLRepository,
    private val listener: LogoutListener?
) {
    /**
     * Built once per request object; its document text is logged at construction, and the same
     * instance is sent on every call.
     */
    private val logoutMutation = NgpLogoutMutation()

    init {
        Log.debug(
            "nf_service_user_logoutrequest",
            "Query: %s ",
            logoutMutation.document()
        )
    }

    fun sendLogoutRequest() {
        // Each call starts its own coroutine on the IO dispatcher, so the listener is always
        // called from a background thread.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = graphQLRepository.mutate(logoutMutation)
                // dataAssertNoErrors throws when data is missing or errors are present, so a
                // server-side error answer also lands in the catch block below.
                handleLogoutResult(response.dataAssertNoErrors.ngpLogout)
            } catch (e: Exception) {
                // Any exception is reported as a logout failure unless it is an Apollo network
                // exception, which becomes a network error.
                var statusCode = StatusCode.MSL_LOGOUT_FAILED
                Log.error(
                    "nf_service_user_logoutrequest",
                    "ApolloException ${e.localizedMessage}"
                )
                if (e is ApolloNetworkException) {
                    statusCode = StatusCode.NET_GENERAL_NETWORK_ERROR
                }
                // For example, a dropped connection gives NET_GENERAL_NETWORK_ERROR, while a
                // response carrying GraphQL errors gives MSL_LOGOUT_FAILED.
                reportStatus(NetflixStatus(statusCode))
            }
        }
    }

    /**
     * Logs the status as an error event first, then notifies the listener with a null message.
     */
    fun reportStatus(statusCode: Status) {
        logStatus(statusCode)
        listener?.onLogoutRequestDone(null, statusCode)
    }

    /**
     * Builds an identity ErrorOccurred event whose first two details are the status code's numeric
     * value as text and its enum name, tagged with the current game-play session id; the other
     * details stay null.
     */
    private fun logStatus(status: Status) {
        Logger.logEvent(
            ErrorOccurred(
                ErrorType.identity,
                ErrorDetails(
                    status.getStatusCode().getValue().toString(),
                    status.getStatusCode().name,
                    null,
                    null,
                    null
                ),
                NetflixPlatformProvider.getGamePlaySessionId()
            )
        )
    }

    private fun handleLogoutResult(result: NgpLogoutMutation.NgpLogout?) {
        // The result is matched by its name string, and a null result falls through to the else
        // branch.
        when (result?.__typename) {
            NGPLogoutSuccess.type.name -> {
                // logout successful
                val message = result?.onNGPLogoutSuccess?.message
                Log.debug(
                    "nf_service_user_logoutrequest",
                    "Logout successful with message: $message"
                )
                listener?.onLogoutRequestDone(message, CommonStatus.OK)
            }

            // Taken when the typename equals the name of this error object; the reason is then
            // read from the failure fragment and may be null.
            Platform.ErrorReporter.ParseError.NoConnectionError().name -> {
                // logout error
                val message = result?.onNGPLogoutFailure?.reason
                Log.debug(
                    "nf_service_user_logoutrequest",
                    "Logout failed: %s",
                    message
                )
                // Calls logStatus and the listener directly rather than reportStatus, so the
                // server message reaches the listener.
                logStatus(CommonStatus.MSL_LOGOUT_FAILED)
                listener?.onLogoutRequestDone(message, CommonStatus.MSL_LOGOUT_FAILED)
            }

            else -> {
                Log.error(
                    "nf_service_user_logoutrequest",
                    "Login failed: unknown return type: ${result?.__typename}"
                )
                // An unrecognised typename is logged with its raw value and reported as
                // MSL_LOGOUT_FAILED with no message.
                reportStatus(CommonStatus.MSL_LOGOUT_FAILED)
            }
        }
    }

    companion object

    interface LogoutListener {
        /**
         * message is the server's text on success or on a recognised failure, and null when the
         * failure came from an exception or an unknown result.
         */
        fun onLogoutRequestDone(message: String?, res: Status)
    }
}
