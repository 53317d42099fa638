/*
 * Holds the ApolloClient settings as immutable values fixed in the constructor and read back
 * through plain getter functions. Only the url and engine are required, and persisted queries
 * default to off.
 */
package com.netflix.nfgsdk.internal.graphql.a.e

import com.apollographql.apollo3.network.http.HttpEngine
import kotlinx.coroutines.CoroutineDispatcher

/**
 * What the ApolloClient builder needs: the server url, the engine that carries the requests,
 * whether queries are sent as persisted hashes, and the dispatcher (null: Dispatchers.IO).
 */
class ApolloClientConfig(
    private val serverUrl: String,
    private val httpEngine: HttpEngine,
    private val persistedQueries: Boolean = false,
    private val dispatcher: CoroutineDispatcher? = null
) {
    fun serverUrl(): String = serverUrl

    fun httpEngine(): HttpEngine = httpEngine

    fun persistedQueries(): Boolean = persistedQueries

    fun dispatcher(): CoroutineDispatcher? = dispatcher
}
