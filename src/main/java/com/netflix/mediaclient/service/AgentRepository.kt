/*
 * Drives agent startup on one Handler thread. start creates every agent, then a pass inits each
 * agent whose dependency names all have results. Each reported result comes back through
 * onAgentDone and triggers another pass. All mutable state is touched only inside posted blocks,
 * so it needs no locks. The first result for a name wins. onDone fires once, with a copy of all
 * results, when every agent has one, or at once when the list is empty.
 */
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
class AgentRepository internal constructor(
    private val agents: List<ServiceAgent>,
    private val handler: Handler,
    private val appLifecycle: com.netflix.mediaclient.android.app.AppLifecycle,
    private val clientContext: PlatformClientContext,
    private val onDone: (Map<String, Status>) -> Unit
) {
    /**
     * Maps agent name to status, in the order results arrived; an agent counts as done once its
     * name is here.
     */
    private val results = LinkedHashMap<String, Status>()
    /**
     * Names already handled in a pass, whether inited or failed through a dependency, so a later
     * pass never handles an agent twice.
     */
    private val started = HashSet<String>()
    private val readyListeners = ArrayList<Pair<Class<*>, AgentReadyListener>>()
    /**
     * Built on first use from the MslAgent's sender. It needs an MslAgent among the agents, or the
     * !! throws.
     */
    private val graphQL by lazy {
        com.netflix.nfgsdk.internal.graphql.a.GraphQLRepository(
            getAgent(com.netflix.mediaclient.service.msl.MslAgent::class.java)!!.dataRequestSender
        )
    }
    private val ngpStore by lazy { NgpStore(clientContext) }
    private val visibility by lazy { com.netflix.nfgsdk.d.SdkUiVisibility() }

    /** The agent that is an instance of the class, or null. */
    fun <T> getAgent(agentClass: Class<T>): T? =
        agents.firstOrNull { agentClass.isInstance(it) }?.let { agentClass.cast(it) }

    /** Handler of the agents' thread. */
    fun getHandler(): Handler = handler

    /** The GraphQL repository the agents' requests go through. */
    fun getGraphQLRepository(): com.netflix.nfgsdk.internal.graphql.a.GraphQLRepository = graphQL

    /** The store shared with the other apps of the account. */
    fun getNgpStore(): NgpStoreApi = ngpStore

    /** Tells whether the SDK's own screens are visible. */
    fun getUiVisibility(): com.netflix.nfgsdk.d.SdkUiVisibility = visibility

    /** The app's activity and foreground state. */
    fun getAppLifecycle(): com.netflix.mediaclient.android.app.AppLifecycle = appLifecycle

    /**
     * The listener hears of the agent of this class once it is done, at once if it already is.
     */
    fun registerAgentReadyListener(agentClass: Class<*>, listener: AgentReadyListener) {
        // Posted so the list and the results are read on the agent thread. A listener added after
        // an agent's result gets it from the loop below; one added before gets it from
        // onAgentDone; never both.
        handler.post {
            readyListeners.add(agentClass to listener)
            agents.filter { agentClass.isInstance(it) }.forEach { agent ->
                results[agent.getAgentName()]?.let { notify(listener, agent, it) }
            }
        }
    }

    internal fun start() {
        handler.post {
            // Every agent is created before any init, so each holds its repository before any
            // agent can report a result.
            agents.forEach { it.create(this) }
            initReadyAgents()
            // With no agents no result ever arrives, so onDone is called here with an empty map.
            if (agents.isEmpty()) onDone(emptyMap())
        }
    }

    internal fun onAgentDone(agent: ServiceAgent, status: Status) {
        handler.post {
            // A second result for the same agent is dropped, so listeners and onDone see only the
            // first.
            if (results.containsKey(agent.getAgentName())) return@post
            results[agent.getAgentName()] = status
            readyListeners.filter { it.first.isInstance(agent) }.forEach { notify(it.second, agent, status) }
            initReadyAgents()
            // Example: with three agents, the third distinct result makes the sizes equal, and
            // onDone gets the copy.
            if (results.size == agents.size) onDone(results.toMap())
        }
    }

    private fun initReadyAgents() {
        for (agent in agents) {
            val name = agent.getAgentName()
            // An agent waits until every name in its dependencies has a result. A name that no
            // agent has keeps it waiting, and onDone waits with it.
            if (name in started || !agent.dependencies.all { it in results }) continue
            started.add(name)
            // Example: if dependency A failed with SERVER_ERROR, this agent completes with that
            // same status, and its onInit never runs.
            val failedDependency = agent.dependencies.firstOrNull { !results.getValue(it).isSucceeded() }
            if (failedDependency != null) {
                agent.complete(results.getValue(failedDependency))
                continue
            }
            try {
                // complete reaches onAgentDone only through a post. An agent finished here
                // unblocks its dependents on a later pass, not within this loop.
                agent.init()
                agent.complete(NetflixStatus(StatusCode.OK))
            } catch (e: Exception) {
                // Any exception from onInit becomes INIT_AGENT_FAILED, with the agent name put in
                // front of the exception message.
                agent.complete(NetflixStatus(StatusCode.INIT_AGENT_FAILED, "${name}: ${e.message}"))
            }
        }
    }

    private fun notify(listener: AgentReadyListener, agent: Agent, status: Status) {
        if (status.isSucceeded()) listener.onReady(agent) else listener.onFailed()
    }
}
