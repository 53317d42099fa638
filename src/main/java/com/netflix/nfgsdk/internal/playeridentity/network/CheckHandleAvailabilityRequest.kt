/*
 * Asks the GraphQL backend whether a player handle is free and reduces the reply to a
 * HandleRequestStatus plus an optional alert. The query is built once per request object from the
 * handle. checkAvailability sends it through the user agent's repository, then maps the returned
 * typename to a status. Any ApolloException becomes a network, unavailable or internal-server
 * status instead of propagating.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.a.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.b.UPIHandleUnavailableError
import com.netflix.nfgsdk.internal.graphql.data.b.UPIHandleAvailable
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.data.UpiHandleAvailabilityQuery
import com.netflix.nfgsdk.internal.playeridentity.HandleRequestStatus

internal class CheckHandleAvailabilityRequest(
    private val userAgent: UserAgent,
    private val handle: String
) {
    /**
     * Built once at construction, so repeated calls to checkAvailability send the same handle.
     */
    private val query = UpiHandleAvailabilityQuery(handle)

    internal data class Result(
        val status: HandleRequestStatus,
        val alert: AlertFields?
    )

    companion object;
    suspend fun checkAvailability(
    ): Result {

        // Declared outside the try so the catch can inspect GraphQL errors; it stays null if the
        // query call itself throws.
        var response: ApolloResponse<UpiHandleAvailabilityQuery.Data>? = null
        try {
            response = GraphQLRepository.query(
                userAgent.getGraphQLRepository(),
                query,
            )

            val event = response.dataAssertNoErrors.upiHandleAvailability

            // A null event yields a null typename, which falls to the else branch and gives
            // Unknown.
            return when (event?.__typename) {
                UPIHandleAvailable.NoConnectionError.ParseError().name -> {
                    Result(
                        status = HandleRequestStatus.Ok,
                        alert = null
                    )
                }

                // Only this branch carries an alert, read from the unavailable-error fragment.
                UPIHandleUnavailableError.upiHandleUnavailableErrorType.name -> {
                    Result(
                        status = HandleRequestStatus.UnavailableError,
                        alert = event?.onUPIHandleUnavailableError?.alert?.alertFields
                    )
                }

                else -> {
                    Log.error("nf_CheckHandleAvailabilityRequest", "Unknown typename: ${event?.__typename}")
                    Result(
                        status = HandleRequestStatus.Unknown,
                        alert = null
                    )
                }
            }
        } catch (cause: ApolloException) {
            Log.error("nf_CheckHandleAvailabilityRequest", "ApolloException ${cause.localizedMessage}")

            var status = HandleRequestStatus.ServerInternalError

            // Network failures take priority; otherwise the first error whose errorType extension
            // is UNAVAILABLE chooses ServerUnavailableError, and anything else stays
            // ServerInternalError.
            if (cause is ApolloNetworkException) {
                status = HandleRequestStatus.NetworkError
            } else if (response?.errors?.isNotEmpty() == true) {
                val graphQLError = response?.errors?.firstOrNull { error ->
                    error.extensions?.get("errorType") == "UNAVAILABLE"
                }

               status = graphQLError?.let {
                    HandleRequestStatus.ServerUnavailableError
                } ?: HandleRequestStatus.ServerInternalError
            }

            return Result(
                status = status,
                alert = null
            )

        }

    }
}
