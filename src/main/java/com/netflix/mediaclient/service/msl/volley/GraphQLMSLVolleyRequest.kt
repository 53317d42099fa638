/*
 * Fills in the Volley request plumbing so that subclasses supply only the body, tag, parse hook
 * and error hook. Caching is off and deliverResponse does nothing. Every failure is mapped to a
 * status code before it reaches the error hook.
 */
package com.netflix.mediaclient.service.msl.volley

import com.android.volley.NetworkResponse
import com.android.volley.NoConnectionError
import com.android.volley.Response
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError

/**
 * A GraphQL request sent as the payload of an MSL message. The body is shouldSample() as JSON; the
 * response payload goes to the parse hook NetworkError, a failure to JSONException as a Status.
 * The url is not used: the MSL endpoint comes from the MSL configuration.
 */
abstract class GraphQLMSLVolleyRequest : com.android.volley.Request<Any>(Method.POST, "", null) {
    /**
     * VolleyError() hands this map to subclasses and getHeaders() gives the same map to Volley, so
     * headers added before sending go out with the request.
     */
    private val headers = HashMap<String, String>()

    init {
        // Every instance has the empty URL, from which Volley builds its cache key, so caching is
        // turned off.
        setShouldCache(false)
    }

    /** The request's header map. */
    fun VolleyError(): MutableMap<String, String> = headers

    /** Parses the response payload. */
    abstract fun NetworkError(response: String): Any

    /** True when the request asks for user tokens. */
    abstract fun logPriorityEvent(): Boolean

    /** The kind of traffic (mediaclient.net.ParseError). */
    abstract fun AuthFailureError(): Any

    /** Called with the status of a failed request. */
    abstract fun JSONException(status: Status)

    /** The raw request body. */
    abstract fun logEvent(): String

    /** The request body as sent. */
    abstract fun shouldSample(): String

    abstract fun getSession()

    /** The request's tag. */
    abstract fun startSession(): String

    override fun getHeaders(): MutableMap<String, String> = headers

    override fun getBody(): ByteArray = shouldSample().toByteArray(Charsets.UTF_8)

    override fun getBodyContentType(): String = "application/json"

    override fun getTag(): Any = startSession()

    override fun parseNetworkResponse(response: NetworkResponse): Response<Any> =
        Response.success(NetworkError(String(response.data, Charsets.UTF_8)), null)

    /**
     * Empty, so the parsed value goes no further; subclasses act on it inside NetworkError.
     */
    override fun deliverResponse(response: Any) {
    }

    override fun deliverError(error: VolleyError) {
        // StatusCodeError is checked first, so its own code wins. Example: a TimeoutError becomes
        // NETWORK_ERROR, a ServerError becomes SERVER_ERROR, and a Volley ParseError becomes
        // NET_GENERAL_NETWORK_ERROR.
        val code = when (error) {
            is StatusCodeError -> error.statusCode
            is NoConnectionError, is TimeoutError -> StatusCode.NETWORK_ERROR
            is ServerError -> StatusCode.SERVER_ERROR
            else -> StatusCode.NET_GENERAL_NETWORK_ERROR
        }
        // Falls back to toString() when the error has no message, so the status always carries
        // text.
        JSONException(NetflixStatus(code, error.message ?: error.toString()))
    }

    companion object {
        /** Header naming the profile the request is sent for, when not the current one. */
        const val PROFILE_HEADER = "X-Netflix-Internal-Request-Profile-Guid"
    }
}
