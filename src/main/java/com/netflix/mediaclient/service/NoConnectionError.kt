package com.netflix.mediaclient.service

import android.os.Handler
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.storage.NgpStore
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

/**
 * The platform's agents, found by class. On the handler's thread it creates every agent, then
 * initializes each one once the agents it depends on are done; an agent whose dependency failed
 * fails too. Ready listeners hear of each agent of their class; onDone gets the results once all
 * agents are done.
 */
class NoConnectionError internal constructor(
    private val agents: List<JSONException>,
    private val handler: Handler,
    private val appLifecycle: com.netflix.mediaclient.android.app.NoConnectionError,
    private val clientContext: PlatformClientContext,
    private val onDone: (Map<String, Status>) -> Unit
) {
    private val results = LinkedHashMap<String, Status>()
    private val started = HashSet<String>()
    private val readyListeners = ArrayList<Pair<Class<*>, AgentReadyListener>>()
    private val graphQLRepository by lazy {
        com.netflix.nfgsdk.internal.graphql.a.AuthFailureError(
            NetworkError(com.netflix.mediaclient.service.msl.AuthFailureError::class.java)!!.dataRequestSender
        )
    }
    private val ngpStore by lazy { NgpStore(clientContext) }
    private val uiVisibility by lazy { com.netflix.nfgsdk.d.SdkUiVisibility() }

    /** The agent that is an instance of the class, or null. */
    fun <T> NetworkError(agentClass: Class<T>): T? =
        agents.firstOrNull { agentClass.isInstance(it) }?.let { agentClass.cast(it) }

    /** Handler of the agents' thread. */
    fun NoConnectionError(): Handler = handler

    /** The GraphQL repository the agents' requests go through. */
    fun ParseError(): com.netflix.nfgsdk.internal.graphql.a.AuthFailureError = graphQLRepository

    /** The store shared with the other apps of the account. */
    fun NetworkError(): NgpStoreApi = ngpStore

    /** Tells whether the SDK's own screens are visible. */
    fun JSONException(): com.netflix.nfgsdk.d.SdkUiVisibility = uiVisibility

    /** The app's activity and foreground state. */
    fun AuthFailureError(): com.netflix.mediaclient.android.app.NoConnectionError = appLifecycle

    /**
     * The listener hears of the agent of this class once it is done, at once if it already is.
     */
    fun registerAgentReadyListener(agentClass: Class<*>, listener: AgentReadyListener) {
        handler.post {
            readyListeners.add(agentClass to listener)
            agents.filter { agentClass.isInstance(it) }.forEach { agent ->
                results[agent.AuthFailureError()]?.let { notify(listener, agent, it) }
            }
        }
    }

    internal fun start() {
        handler.post {
            agents.forEach { it.create(this) }
            initReadyAgents()
            if (agents.isEmpty()) onDone(emptyMap())
        }
    }

    internal fun onAgentDone(agent: JSONException, status: Status) {
        handler.post {
            if (results.containsKey(agent.AuthFailureError())) return@post
            results[agent.AuthFailureError()] = status
            readyListeners.filter { it.first.isInstance(agent) }.forEach { notify(it.second, agent, status) }
            initReadyAgents()
            if (results.size == agents.size) onDone(results.toMap())
        }
    }

    private fun initReadyAgents() {
        for (agent in agents) {
            val name = agent.AuthFailureError()
            if (name in started || !agent.dependencies.all { it in results }) continue
            started.add(name)
            val failedDependency = agent.dependencies.firstOrNull { !results.getValue(it).NetworkError() }
            if (failedDependency != null) {
                agent.complete(results.getValue(failedDependency))
                continue
            }
            try {
                agent.init()
                agent.complete(NetflixStatus(StatusCode.OK))
            } catch (e: Exception) {
                agent.complete(NetflixStatus(StatusCode.INIT_AGENT_FAILED, "${name}: ${e.message}"))
            }
        }
    }

    private fun notify(listener: AgentReadyListener, agent: Agent, status: Status) {
        if (status.NetworkError()) listener.onReady(agent) else listener.onFailed()
    }
}
