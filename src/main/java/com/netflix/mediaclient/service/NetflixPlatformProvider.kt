/*
 * Process-wide holder of the current platform. Ready listeners registered before a platform exists
 * are parked in a list. They are forwarded to the platform's repository when setNetflixPlatform
 * runs; after that, registrations go straight through. The field is volatile for reads without a
 * lock, while parking and draining share the object's lock, so no listener is lost or forwarded
 * twice.
 */
package com.netflix.mediaclient.service

/**
 * Holds the running platform for the code that has no other way to reach it.
 */
object NetflixPlatformProvider {
    @Volatile private var platform: NetflixPlatform? = null
    private val pendingListeners = ArrayList<Pair<Class<*>, AgentReadyListener>>()

    @JvmStatic
    fun getNetflixPlatform(): NetflixPlatform? = platform

    /** The id of the running gameplay session, null before the session agent has one. */
    @JvmStatic
    fun getGamePlaySessionId(): String? = platform?.getAgentRepository()
        ?.getAgent(com.netflix.nfgsdk.internal.i.SessionAgent::class.java)?.getGamePlaySessionId()

    internal fun setNetflixPlatform(netflixPlatform: NetflixPlatform) {
        val pending = synchronized(this) {
            platform = netflixPlatform
            pendingListeners.toList().also { pendingListeners.clear() }
        }
        pending.forEach { netflixPlatform.getAgentRepository().registerAgentReadyListener(it.first, it.second) }
    }

    /** The listener hears of the platform's agent of this class once it is done. */
    fun registerAgentReadyListener(agentClass: Class<*>, listener: AgentReadyListener) {
        val current = synchronized(this) {
            // Parked when no platform exists yet; setNetflixPlatform forwards it later.
            platform ?: run {
                pendingListeners.add(agentClass to listener)
                null
            }
        }
        current?.getAgentRepository()?.registerAgentReadyListener(agentClass, listener)
    }
}
