/*
 * Runs as a service agent named "session" that depends on the user and logging agents, and
 * forwards lifecycle and sign-in changes to a GameSessionLogger. The client session id is a random
 * UUID made once per agent instance. The logger is created only in onInit, so onForeground,
 * onBackground and onUserStateChange throw UninitializedPropertyAccessException if called earlier,
 * while getGamePlaySessionId checks for that case and returns null.
 */
package com.netflix.nfgsdk.internal.i

import com.netflix.android.api.events.NetflixSdkEventHandler
import com.netflix.android.api.netflixsdk.NetflixSdkState
import com.netflix.mediaclient.service.ServiceAgent
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.util.UUID

/**
 * The session agent: the client session id (getClientSessionId), the gameplay session logged by
 * GameSessionLogger, foreground (onForeground) and background (onBackground) passed on to it, and the
 * offline token cleared on logout (clearOfflineToken).
 */
class SessionAgent(clientContext: PlatformClientContext) :
    ServiceAgent(clientContext, listOf("user", "logging")), NetflixSdkEventHandler {
    /**
     * Generated when the agent is constructed and never reassigned, so it stays the same for the
     * agent's lifetime.
     */
    private val clientSessionId = UUID.randomUUID().toString()
    private lateinit var gameSessionLogger: GameSessionLogger

    override fun onInit() {
        gameSessionLogger = GameSessionLogger(a_(), com.netflix.msl.client.d.GameplayTracker())
    }

    fun getClientSessionId(): String = clientSessionId

    /** The running gameplay session's id. */
    fun getGamePlaySessionId(): String? =
        if (::gameSessionLogger.isInitialized) gameSessionLogger.appName else null

    fun onForeground() = gameSessionLogger.onForeground()

    fun onBackground() = gameSessionLogger.onBackground()

    fun clearOfflineToken() = PreferenceUtils.remove(c_(), "nf_offline_token")

    override fun onUserStateChange(newState: NetflixSdkState) = gameSessionLogger.onSignInStateChanged()

    override fun onNetflixUiVisible() {}

    override fun onNetflixUiHidden() {}

    override fun getAgentName(): String = "session"
}
