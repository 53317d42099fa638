/*
 * Builds one ApolloClient from an ApolloClientConfig during construction and exposes it as
 * apolloClient. The config supplies the server URL for the request composer, the HTTP engine that
 * carries the requests, an optional dispatcher to run them on, and whether automatic persisted
 * queries are enabled. Each config value is read only once, in init, so the built client keeps
 * those choices.
 */
package com.netflix.nfgsdk.internal.graphql.impl.d

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.http.DefaultHttpRequestComposer
import com.apollographql.apollo3.api.http.HttpMethod
import com.apollographql.apollo3.network.http.HttpNetworkTransport
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class NetflixApolloClient(config: com.netflix.nfgsdk.internal.graphql.a.e.ApolloClientConfig) {

    private val dispatcher: CoroutineDispatcher
    val apolloClient: ApolloClient

    init {
        // Falls back to Dispatchers.IO when the config supplies no dispatcher.
        dispatcher = config.dispatcher() ?: Dispatchers.IO

        Log.debug(logTag, "Building ApolloClient")
        // The requested dispatcher is the one chosen above, so Apollo runs its requests there.
        apolloClient = ApolloClient.Builder()
            .requestedDispatcher(dispatcher)
            .networkTransport(
                HttpNetworkTransport.Builder()
                    .httpRequestComposer(
                        DefaultHttpRequestComposer(config.serverUrl())
                    )
                    .httpEngine(config.httpEngine())
                    .build()
            ).run {
                // With persisted queries on, both the hash-only attempt and the full-document
                // attempt use POST, where Apollo would send hashes by GET. Otherwise the builder
                // is returned as is.
                if (config.persistedQueries()) autoPersistedQueries(HttpMethod.Post, HttpMethod.Post) else this
            }
            .build()
    }

    private companion object : LogTag("NetflixApolloClient")
}
