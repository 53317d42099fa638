/*
 * Owns one ApolloClient, built when the repository is constructed, and sends every query and
 * mutation through the private execute helper. query passes the operation straight through, mutate
 * may first attach a profile header, and the companion's query simply calls the instance method.
 * execute turns IO and linkage failures into Apollo exceptions, so callers deal with one exception
 * family.
 */
package com.netflix.nfgsdk.internal.graphql.a

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.apollographql.apollo3.exception.ApolloParseException
import com.netflix.mediaclient.service.msl.volley.GraphQLMSLVolleyRequest
import java.io.IOException

/**
 * The GraphQL repository: runs queries and mutations on the
 * ApolloClient built by graphql.impl.d, whose engine sends them over MSL through the sender.
 * A transport failure reaches the caller as ApolloNetworkException, an unreadable response as
 * ApolloParseException.
 */
class GraphQLRepository(dataRequestSender: com.netflix.mediaclient.service.d.DataRequestSender) {
    /**
     * Configured with the path "/graphql" and an MSL engine over the given sender. Persisted
     * queries and the dispatcher keep ApolloClientConfig's defaults.
     */
    private val apolloClient: ApolloClient = com.netflix.nfgsdk.internal.graphql.impl.d.NetflixApolloClient(
        com.netflix.nfgsdk.internal.graphql.a.e.ApolloClientConfig(
            "/graphql", com.netflix.nfgsdk.internal.graphql.impl.a.e.MslHttpEngine(dataRequestSender)
        )
    ).apolloClient

    suspend fun <D : Query.Data> query(query: Query<D>): ApolloResponse<D> =
        execute(apolloClient.query(query))

    /**
     * profileGuid: sent as that profile rather than the current one. actionType: how the
     * mutation is sent, and refreshOnTokenIssue whether to renew the tokens on a token error and
     * retry (the MSL stand-in sends every one alike and has no token errors).
     */
    suspend fun <D : Mutation.Data> mutate(
        mutation: Mutation<D>,
        actionType: com.netflix.mediaclient.a.a.c.b.JSONException? = null,
        profileGuid: String? = null,
        refreshOnTokenIssue: Boolean = false
    ): ApolloResponse<D> = execute(apolloClient.mutation(mutation).apply {
        // apply adds the header to the call before execute runs it. With profileGuid null, no
        // profile header is sent.
        if (profileGuid != null) addHttpHeader(GraphQLMSLVolleyRequest.PROFILE_HEADER, profileGuid)
    })

    companion object {
        /** Runs the query on the repository. */
        suspend fun <D : Query.Data> query(repository: GraphQLRepository, query: Query<D>): ApolloResponse<D> =
            repository.query(query)
    }

    /**
     * Both catches keep the original exception as the cause. Any other exception passes through
     * unchanged.
     */
    private suspend fun <D : Operation.Data> execute(call: ApolloCall<D>): ApolloResponse<D> = try {
        call.execute()
    } catch (e: IOException) {
        throw ApolloNetworkException(e.message, e)
    } catch (e: LinkageError) {
        // A response adapter whose field names are hidden cannot load: the response is unreadable.
        throw ApolloParseException(e.message, e)
    }
}
