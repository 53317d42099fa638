/*
 * Owns the agent repository and the nf_platform thread it runs on. Construction registers the
 * platform with NetflixPlatformProvider and then starts the agents. Once every agent has a result,
 * onAgentsDone takes the user agent's own result as the platform result and delivers it to
 * creation listeners. Listeners registered later get that result at once. Listener and result
 * state is guarded by this object's lock.
 */
package com.netflix.mediaclient.service

import android.os.Handler
import android.os.HandlerThread
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * The running platform: its agents on their own thread, started at construction. Creation
 * listeners get the user agent once every agent is done, or the status that kept it from
 * initializing.
 */
class NetflixPlatform(val clientContext: PlatformClientContext, agents: List<ServiceAgent>) {
    private val listeners = ArrayList<NfServiceInstanceCreationListener>()
    private var result: Status? = null
    private var userAgent: UserAgent? = null
    private val repository = AgentRepository(
        agents,
        Handler(HandlerThread("nf_platform").apply { start() }.looper),
        com.netflix.mediaclient.android.app.AppLifecycle(clientContext.JSONException()),
        clientContext,
        ::onAgentsDone
    )

    init {
        // Set before start, so listeners parked in the provider are posted to the agent thread
        // ahead of the start block.
        NetflixPlatformProvider.setNetflixPlatform(this)
        repository.start()
    }

    /** The agent repository. */
    fun getAgentRepository(): AgentRepository = repository

    fun NetworkError(listener: valueOf) = registerNfServiceInstanceCreationListener(listener)

    /** The listener hears of the result once the agents are done, at once if they already are. */
    fun registerNfServiceInstanceCreationListener(listener: NfServiceInstanceCreationListener) {
        // Adding the listener and reading the result under one lock means a listener either is in
        // the snapshot onAgentsDone takes or sees the result here, so it is told exactly once.
        val done = synchronized(this) {
            listeners.add(listener)
            result
        }
        if (done != null) deliver(listener, done)
    }

    /** The user agent once the agents are done, or null when the platform failed to initialize. */
    fun userAgentWhenUp(): kotlinx.coroutines.Deferred<UserAgent?> = kotlinx.coroutines.CompletableDeferred<UserAgent?>().also {
        // Success completes with the user agent and any failure completes with null, so awaiting a
        // failed platform yields null rather than an exception.
        registerNfServiceInstanceCreationListener(object : NfServiceInstanceCreationListener {
            override fun onInitialized(agent: UserAgent) { it.complete(agent) }

            override fun onInitializationFailed(status: Status) { it.complete(null) }
        })
    }

    private fun onAgentsDone(results: Map<String, Status>) {
        val agent = repository.getAgent(UserAgent::class.java)
        // The platform result is the user agent's own result; a missing user agent, or no result
        // for it, gives INIT_AGENT_NOT_READY.
        val status = (agent as? Agent)?.let { results[it.getAgentName()] }
            ?: com.netflix.mediaclient.android.app.CommonStatus.INIT_AGENT_NOT_READY
        val toNotify = synchronized(this) {
            userAgent = agent
            result = status
            listeners.toList()
        }
        toNotify.forEach { deliver(it, status) }
    }

    private fun deliver(listener: NfServiceInstanceCreationListener, status: Status) {
        val agent = userAgent
        // Needs both a succeeded status and a user agent, so onInitialized is never called without
        // an agent to pass.
        if (status.isSucceeded() && agent != null) listener.onInitialized(agent) else listener.onInitializationFailed(status)
    }
}
