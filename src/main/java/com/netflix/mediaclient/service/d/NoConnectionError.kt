package com.netflix.mediaclient.service.d

import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * What the MSL configuration takes from the service: the endpoints, the client context and the
 * app's HTTP client.
 */
interface NoConnectionError {
    fun `Request$ResourceLocationType`(): EndpointRegistry

    fun NoConnectionError(): PlatformClientContext

    fun valueOf(): com.netflix.mediaclient.net.JSONException
}
