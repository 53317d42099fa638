package com.netflix.mediaclient.service.d

import java.io.IOException
import java.net.URL

/**
 * The server's endpoints: paths on the base url set in the system property nfgsdk.endpoint
 * (e.g. http://host:port), read on each use.
 */
class EndpointRegistry {
    private fun base(): String = System.getProperty(PROPERTY)?.trimEnd('/')
        ?: throw IOException("No server endpoint: system property $PROPERTY is not set")

    /** The url of a path on the server. */
    fun getUrl(path: String): URL = URL(getUrlString(path))

    /** The url of a path on the server, as text. */
    fun getUrlString(path: String): String = base() + path

    companion object {
        const val PROPERTY = "nfgsdk.endpoint"
    }
}
