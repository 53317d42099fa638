/*
 * Base class through which the repository drives each agent: the internal create, init and
 * complete call overridable protected hooks. onCreate stores the repository, so accessors backed
 * by it work only afterwards. By default onComplete reports the status at once; an override
 * decides when the result is recorded. dependencies holds other agents' names.
 */
package com.netflix.mediaclient.service

import android.content.Context
import android.os.Handler
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * Base of the platform's agents. The repository creates each agent (onCreate), initializes it
 * once the agents named in its dependencies are ready (onInit), then completes it
 * (onComplete), which reports the result through reportResult.
 */
abstract class ServiceAgent(
    private val clientContext: PlatformClientContext,
    internal val dependencies: List<String>
) : Agent {
    /**
     * Set by onCreate. An override that skips super leaves it unset, and every accessor that uses
     * it throws.
     */
    private lateinit var repository: AgentRepository
    /**
     * Volatile because it is written on the agent thread and can be read from any thread through
     * isInitialized.
     */
    @Volatile private var initialized = false

    protected open fun a_(): AgentRepository = repository

    protected fun b_(): Handler = repository.getHandler()

    protected fun c_(): Context = clientContext.JSONException()

    protected fun d_(): String = getAgentName()

    fun getClientContext(): PlatformClientContext = clientContext

    /** The GraphQL repository of the platform. */
    fun getGraphQLRepository(): com.netflix.nfgsdk.internal.graphql.a.GraphQLRepository = repository.getGraphQLRepository()

    /** True once initialization succeeded. */
    fun isInitialized(): Boolean = initialized

    protected open fun onCreate(agentRepository: AgentRepository) {
        repository = agentRepository
    }

    protected open fun onInit() {
    }

    protected open fun onComplete(status: Status) {
        reportResult(status)
    }

    protected fun reportResult(status: Status) {
        // Written before the post, so isInitialized reflects the status even before the repository
        // records it.
        initialized = status.isSucceeded()
        repository.onAgentDone(this, status)
    }

    internal fun create(agentRepository: AgentRepository) = onCreate(agentRepository)

    internal fun init() = onInit()

    internal fun complete(status: Status) = onComplete(status)
}
