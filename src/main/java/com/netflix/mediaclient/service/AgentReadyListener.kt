/*
 * onReady gets the agent on success; onFailed is called on failure.
 */
package com.netflix.mediaclient.service

/**
 * Told once an agent has initialized, or that it failed.
 */
interface AgentReadyListener {
    fun onReady(agent: Agent)

    fun onFailed()
}
