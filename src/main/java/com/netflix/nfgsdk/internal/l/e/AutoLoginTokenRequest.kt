/*
 * Requests an auto-login token through one GraphQL mutation and folds the outcome into a Result
 * holding a status and an optional token. The mutation is built once from the TokenScope and
 * reused on every requestToken call. ApolloExceptions are mapped to a network, unavailable or
 * internal server status, and other exceptions reach the caller.
 */
package com.netflix.nfgsdk.internal.l.e

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.CreateAutoLoginTokenMutation
import com.netflix.nfgsdk.internal.graphql.data.b.TokenScope
import com.netflix.nfgsdk.internal.l.AutoLoginTokenStatus

internal class AutoLoginTokenRequest(
    private val userAgent: UserAgent,
    tokenScope: TokenScope
) {
    private val mutation = CreateAutoLoginTokenMutation(tokenScope)

    data class Result(
        val status: AutoLoginTokenStatus,
        val token: String?
    )

    suspend fun requestToken(): Result {
        var response: ApolloResponse<CreateAutoLoginTokenMutation.Data>? = null
        return try {
            val resp = userAgent.getGraphQLRepository().mutate(mutation)
            // Kept outside the try so that, if dataAssertNoErrors throws, the catch block can
            // still read the server errors. If mutate itself throws, response stays null.
            response = resp
            val token = response.dataAssertNoErrors.createAutoLoginToken
            // A null, empty or whitespace-only token gives Unknown rather than an error status.
            if (token.isNullOrBlank()) {
                Result(status = AutoLoginTokenStatus.Unknown, token = null)
            } else {
                Result(status = AutoLoginTokenStatus.Ok, token = token)
            }
        } catch (e: ApolloException) {
            Log.error(TAG, "ApolloException ${e.localizedMessage}")
            // If ApolloNetworkException is received we assume there is no internet connection
            // If an error is received from server
            // return the status based on the errorType extension field
            val status = when {
                e is ApolloNetworkException -> AutoLoginTokenStatus.NetworkError
                // With no response or no errors the status is internal. If any error has
                // extensions {"errorType": "UNAVAILABLE"}, the status is ServerUnavailableError;
                // any other errorType is internal.
                response?.errors.isNullOrEmpty() -> AutoLoginTokenStatus.ServerInternalError
                response?.errors?.any {
                    it.extensions?.get("errorType") == "UNAVAILABLE"
                } == true -> AutoLoginTokenStatus.ServerUnavailableError
                else -> AutoLoginTokenStatus.ServerInternalError
            }
            Result(status, null)
        }
    }

    companion object {
        private const val TAG = "nf_CreateAutoLoginTokenRequest"
    }
}
