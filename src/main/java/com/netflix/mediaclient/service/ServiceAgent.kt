package com.netflix.mediaclient.service

import android.content.Context
import android.os.Handler
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * Base of the platform's agents. The repository creates each agent (NetworkError), initializes it
 * once the agents named in its dependencies are ready (TimeoutError), then completes it
 * (JSONException), which reports the result through ParseError.
 */
abstract class ServiceAgent(
    private val clientContext: PlatformClientContext,
    internal val dependencies: List<String>
) : Agent {
    private lateinit var repository: AgentRepository
    @Volatile private var initialized = false

    protected open fun a_(): AgentRepository = repository

    protected fun b_(): Handler = repository.NoConnectionError()

    protected fun c_(): Context = clientContext.JSONException()

    protected fun d_(): String = AuthFailureError()

    fun NoConnectionError(): PlatformClientContext = clientContext

    /** The GraphQL repository of the platform. */
    fun ParseError(): com.netflix.nfgsdk.internal.graphql.a.AuthFailureError = repository.ParseError()

    /** True once initialization succeeded. */
    fun ServerError(): Boolean = initialized

    protected open fun NetworkError(agentRepository: AgentRepository) {
        repository = agentRepository
    }

    protected open fun TimeoutError() {
    }

    protected open fun JSONException(status: Status) {
        ParseError(status)
    }

    protected fun ParseError(status: Status) {
        initialized = status.NetworkError()
        repository.onAgentDone(this, status)
    }

    internal fun create(agentRepository: AgentRepository) = NetworkError(agentRepository)

    internal fun init() = TimeoutError()

    internal fun complete(status: Status) = JSONException(status)
}
