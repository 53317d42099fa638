/*
 * Sends a mutation that sets the player's handle and maps the GraphQL reply to a `Result` holding
 * a `HandleRequestStatus`. `execute` sends the mutation through the user agent's GraphQL
 * repository and matches the reply's `__typename` to choose the success or error branch. Apollo
 * exceptions are turned into network, server-unavailable or server-internal statuses, and these
 * are never thrown to the caller.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.b.UPIHandleUnavailableError
import com.netflix.nfgsdk.internal.graphql.data.b.UPIHandleModerationError
import com.netflix.nfgsdk.internal.graphql.data.b.UPISetHandleSuccess
import com.netflix.nfgsdk.internal.graphql.data.b.UPIHandleValidationError
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.data.UpiSetHandleMutation
import com.netflix.nfgsdk.internal.playeridentity.HandleRequestStatus

/**
 * Each instance builds one mutation from `handle` at construction, so `execute` always sends that
 * same handle.
 */
internal class SetHandleRequest(private val userAgent: UserAgent, private val handle: String) {
    private val mutation = UpiSetHandleMutation(handle)

    suspend fun execute(): Result {
        // Kept outside the `try` so the catch block can read the response's errors when
        // `dataAssertNoErrors` throws after a response arrived; it stays null when `mutate` itself
        // throws.
        var apolloResponse: ApolloResponse<*>? = null
        try {
            apolloResponse = userAgent.getGraphQLRepository().mutate(mutation)
            val data = apolloResponse.dataAssertNoErrors.upiSetHandle
            // A null `upiSetHandle` gives a null typename, which falls to the `else` branch and
            // yields `Unknown`.
            when (data?.__typename) {
                // Only the success branch fills `handle`; each error branch fills `alert` from its
                // alert fields instead.
                UPISetHandleSuccess.type.name -> {
                    val user = data?.onUPISetHandleSuccess?.handle
                    return Result(HandleRequestStatus.Ok, user, null)
                }
                UPIHandleModerationError.JSONException.JSONException().name -> {
                    val error = data?.onUPIHandleModerationError?.alert?.alertFields
                    return Result(HandleRequestStatus.ModerationError, null, error)
                }
                UPIHandleUnavailableError.JSONException.NoConnectionError().name -> {
                    val error = data?.onUPIHandleUnavailableError?.alert?.alertFields
                    return Result(HandleRequestStatus.UnavailableError, null, error)
                }
                UPIHandleValidationError.type.name -> {
                    val error = data?.onUPIHandleValidationError?.alert?.alertFields
                    return Result(HandleRequestStatus.ValidationError, null, error)
                }
                else -> {
                    Log.error(
                        "nf_SetHandleRequest",
                        "Unknown typename: ${data?.__typename}"
                    )
                    return Result(HandleRequestStatus.Unknown, null, null)
                }
            }
        } catch (e: ApolloException) {
            Log.error("nf_SetHandleRequest", "ApolloException ${e.localizedMessage}")
            // Any `ApolloException` that the checks below do not refine is reported as
            // `ServerInternalError`.
            var status = HandleRequestStatus.ServerInternalError
            when(e) {
                is ApolloNetworkException -> status = HandleRequestStatus.NetworkError
                else -> {
                    // For example, errors `[{extensions: {errorType: "UNAVAILABLE"}}]` give
                    // `ServerUnavailableError`, and the first matching error ends the scan.
                    if (!apolloResponse?.errors.isNullOrEmpty()) {
                        for (error in apolloResponse?.errors.orEmpty()) {
                            if (error.extensions?.get("errorType") == "UNAVAILABLE") {
                                status = HandleRequestStatus.ServerUnavailableError
                                break
                            }
                        }
                    }
                }
            }

            // Results built from exceptions carry neither a handle nor an alert.
            return Result(status, null, null)
        }
    }

    /**
     * Each result sets `status`, and the branches above fill at most one of `handle` and `alert`.
     */
    data class Result(
        val status: HandleRequestStatus,
        val handle: UpiSetHandleMutation.Handle?,
        val alert: AlertFields?
    )
}
