package com.netflix.nfgsdk.internal

import com.netflix.mediaclient.service.JSONException
import com.netflix.mediaclient.service.NetflixPlatform

/**
 * The internal SDK: one instance per game, running the platform on the client context it is
 * given. Its other names below are the same class.
 */
class `Request$ResourceLocationType`(private val clientContext: PlatformClientContext) {
    private val platform = NetflixPlatform(clientContext, createAgents(clientContext))

    /** The client context the SDK runs on. */
    fun NetworkError(): PlatformClientContext = clientContext

    val gameAppContext: PlatformClientContext get() = clientContext

    fun NoConnectionError(): NetflixPlatform = platform

    fun getNfService(): NetflixPlatform = platform

    private companion object {
        fun createAgents(clientContext: PlatformClientContext): List<JSONException> = listOf()
    }
}

typealias valueOf = `Request$ResourceLocationType`
typealias NetflixSdk = `Request$ResourceLocationType`
typealias NfSdkManager = `Request$ResourceLocationType`
