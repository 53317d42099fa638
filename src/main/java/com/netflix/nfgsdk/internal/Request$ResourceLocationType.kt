package com.netflix.nfgsdk.internal

import com.netflix.android.api.events.NetflixSdkEventHandler
import com.netflix.mediaclient.service.JSONException
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent

/**
 * The internal SDK: one instance per game, running the platform on the client context it is
 * given. Its other names below are the same class.
 */
class `Request$ResourceLocationType`(private val clientContext: PlatformClientContext) {
    private val platform = NetflixPlatform(clientContext, createAgents(clientContext))
    private val eventManager = NetflixEventManager(platform)

    /** The client context the SDK runs on. */
    fun NetworkError(): PlatformClientContext = clientContext

    val gameAppContext: PlatformClientContext get() = clientContext

    fun NoConnectionError(): NetflixPlatform = platform

    fun getNfService(): NetflixPlatform = platform

    private val cloudSave by lazy { com.netflix.nfgsdk.internal.cloudsave.CloudSaveImpl(this) }

    fun getCloudSave(): com.netflix.android.api.cloudsave.CloudSave = cloudSave

    /** The handler hears of the SDK's events: user state and the SDK's screens shown or hidden. */
    fun registerEventReceiver(handler: NetflixSdkEventHandler) = eventManager.addHandler(handler)

    private companion object {
        /** Each agent is initialized once the agents it names as dependencies are done. */
        fun createAgents(clientContext: PlatformClientContext): List<JSONException> = listOf(
            DeviceAuthAgent(clientContext),
            com.netflix.mediaclient.service.msl.AuthFailureError(clientContext),
            com.netflix.mediaclient.service.logging.ParseError(clientContext),
            com.netflix.mediaclient.service.e.JSONException(clientContext),
            com.netflix.mediaclient.service.user.UserAgentImpl(clientContext, listOf("deviceauth", "msl", "logging")),
            com.netflix.nfgsdk.internal.i.NetworkError(clientContext)
        )
    }
}

typealias valueOf = `Request$ResourceLocationType`
typealias NetflixSdk = `Request$ResourceLocationType`
typealias NfSdkManager = `Request$ResourceLocationType`
