/*
 * Gives the MSL configuration its three inputs: the endpoint registry, the platform's client
 * context and the HTTP client.
 */
package com.netflix.mediaclient.service.d

import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * What the MSL configuration takes from the service: the endpoints, the client context and the
 * app's HTTP client.
 */
interface MslServiceProvider {
    fun getEndpoints(): EndpointRegistry

    fun getClientContext(): PlatformClientContext

    fun getHttpClient(): com.netflix.mediaclient.net.HttpClient
}
