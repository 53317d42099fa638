package com.netflix.nfgsdk.internal.graphql.a

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.network.http.HttpEngine
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.io.IOException

/**
 * The GraphQL repository: runs queries (ParseError) and mutations (JSONException) on the
 * ApolloClient built by graphql.impl.d. The transport to the server is the network step's: until
 * it is in the build, every request fails as a network error.
 */
class AuthFailureError(clientContext: PlatformClientContext) {
    private val apolloClient: ApolloClient = com.netflix.nfgsdk.internal.graphql.impl.d.AuthFailureError(
        com.netflix.nfgsdk.internal.graphql.a.e.JSONException("/graphql", NoTransport)
    ).apolloClient

    suspend fun <D : Query.Data> ParseError(query: Query<D>): ApolloResponse<D> =
        apolloClient.query(query).execute()

    /**
     * actionType and profileGuid are for the transport: how the mutation is sent, and as which
     * profile rather than the current one.
     */
    suspend fun <D : Mutation.Data> JSONException(
        mutation: Mutation<D>,
        actionType: com.netflix.mediaclient.a.a.c.b.JSONException? = null,
        profileGuid: String? = null
    ): ApolloResponse<D> = apolloClient.mutation(mutation).execute()

    private object NoTransport : HttpEngine {
        override suspend fun execute(request: HttpRequest): HttpResponse =
            throw IOException("No transport to the server in the build")

        override fun dispose() {}
    }
}
