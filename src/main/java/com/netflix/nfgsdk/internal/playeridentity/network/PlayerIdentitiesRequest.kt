/*
 * Queries the public-user GraphQL endpoint for a list of player ids and builds the public
 * GetPlayerIdentitiesResult from the answer. Each returned entry is dispatched on its typename
 * into an OK, NOT_FOUND or UNAVAILABLE result, keyed by the id that entry carries. A response with
 * GraphQL errors becomes a failed result whose status comes from the first error. The query is
 * fixed at construction, so every call to getPlayerIdentities sends the same ids.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo3.exception.ApolloException
import com.netflix.android.api.player.NetflixPlayerIdentity
import com.netflix.android.api.player.PlayerIdentityStatus
import com.netflix.android.api.player.RequestStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery
import com.netflix.nfgsdk.internal.graphql.data.b.NGPPublicUser
import com.netflix.nfgsdk.internal.graphql.data.b.NGPPublicUserLookupError
import com.netflix.nfgsdk.internal.graphql.data.b.NGPPublicUserNotFoundError

/**
 * Looks up player identities for the given ids. Duplicates are dropped before the query is built,
 * so ["a", "a", "b"] is sent as ["a", "b"].
 */
internal class PlayerIdentitiesRequest (private val userAgent: UserAgent, ids: List<String>) {
    /**
     * distinct keeps the first occurrence of each id, so the query lists the ids in first-seen
     * order.
     */
    private val query = NgpPublicUsersQuery(ids.distinct())

    suspend fun getPlayerIdentities(): NetflixPlayerIdentity.GetPlayerIdentitiesResult {
        // This call sits outside the try, so an ApolloException it throws reaches the caller
        // instead of becoming a failed result.
        val apolloResponse = userAgent.getGraphQLRepository().query(query)
        try {
            // Throws ApolloException when the response carries GraphQL errors, which sends control
            // to the catch below.
            val data = apolloResponse.dataAssertNoErrors.ParseError()
            // A response with no user list raises no Apollo exception, so it is reported here as
            // ERROR_UNKNOWN with a message instead of reaching the catch.
            if (data == null) {
                return NetflixPlayerIdentity.GetPlayerIdentitiesResult(
                    null,
                    RequestStatus.ERROR_UNKNOWN,
                    "Empty response from server"
                )
            }

            val resultMap = mutableMapOf<String,
                    NetflixPlayerIdentity.PlayerIdentityResult>()
            // Each entry is keyed by its user handle. A later entry with the same handle
            // overwrites an earlier one.
            for (result in data) {
                when (result.NetworkError()) {
                    NGPPublicUserNotFoundError.type.name -> {
                        val nonMember = result.ParseError()!!
                        val userHandle = nonMember.ParseError()
                        resultMap[userHandle] =
                            NetflixPlayerIdentity.PlayerIdentityResult(PlayerIdentityStatus.NOT_FOUND, null)
                    }
                    NGPPublicUser.type.name -> {
                        val identity = result.NoConnectionError()!!
                        val userHandle = identity.JSONException()
                        val account = identity.NoConnectionError()
                        // A null anywhere along publicIdentity, handle and fullHandle makes did
                        // null.
                        val did = account?.ParseError()?.NoConnectionError()
                        // Without this nested value the identity is reported UNAVAILABLE rather
                        // than OK.
                        if (did != null) {
                            // This reads the same field as userHandle above, so for an OK entry
                            // the PlayerIdentityImpl's player id equals its map key.
                            val accountID = identity.JSONException()
                            resultMap[userHandle] =
                                NetflixPlayerIdentity.PlayerIdentityResult(
                                    PlayerIdentityStatus.OK,
                                    com.netflix.nfgsdk.internal.playeridentity.PlayerIdentityImpl(accountID, did)
                                )
                        } else {
                            resultMap[userHandle] =
                                NetflixPlayerIdentity.PlayerIdentityResult(PlayerIdentityStatus.UNAVAILABLE, null)
                        }
                    }
                    NGPPublicUserLookupError.type.name -> {
                        // A lookup error for one user marks only that entry UNAVAILABLE, and the
                        // request as a whole still returns OK.
                        val error = result.AuthFailureError()!!
                        val userHandle = error.NoConnectionError()
                        resultMap[userHandle] =
                            NetflixPlayerIdentity.PlayerIdentityResult(PlayerIdentityStatus.UNAVAILABLE, null)
                    }
                    else -> {
                        // An unknown type is only logged. Its id is left out of the map while the
                        // overall status stays OK.
                        Log.error(
                            "nf_PublicUsersRequest",
                            "Unknown type ${result.NetworkError()} returned"
                        )
                    }
                }
            }

            // For ids a and b, a found user with a handle for a and a not-found entry for b give a
            // map holding a as OK, with an identity of id a and that handle, and b as NOT_FOUND
            // with no identity, under RequestStatus.OK and a null message.
            return NetflixPlayerIdentity.GetPlayerIdentitiesResult(resultMap, RequestStatus.OK, null)
        } catch (e: ApolloException) {
            val requestStatus: RequestStatus
            val message: String?
            if (apolloResponse.errors.isNullOrEmpty()) {
                // With no GraphQL errors to inspect, the failure is reported as ERROR_NETWORK with
                // the exception's localized message.
                requestStatus = RequestStatus.ERROR_NETWORK
                message = e.localizedMessage
            } else {
                // Only the first error is examined. Its "reason" extension alone selects
                // ERROR_LIMIT_EXCEEDED, and its message is returned either way.
                if (apolloResponse.errors!![0].extensions?.get("reason") ==
                    "INPUT_EXCEEDED_SIZE_LIMIT"
                ) {
                    // For example, a first error whose extensions map reason to
                    // INPUT_EXCEEDED_SIZE_LIMIT gives ERROR_LIMIT_EXCEEDED, while any other first
                    // error, including one with no extensions, gives ERROR_NETWORK.
                    requestStatus = RequestStatus.ERROR_LIMIT_EXCEEDED
                } else {
                    requestStatus = RequestStatus.ERROR_NETWORK
                }
                message = apolloResponse.errors!![0].message
            }

            return NetflixPlayerIdentity.GetPlayerIdentitiesResult(null, requestStatus, message)
        }
    }
}
