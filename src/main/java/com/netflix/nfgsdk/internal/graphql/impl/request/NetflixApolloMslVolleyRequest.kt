/*
 * Adapts an Apollo HttpRequest to a GraphQLMSLVolleyRequest subclass and reports outcomes through
 * a Callback. logEvent reads the request body into a UTF-8 string, and shouldSample reparses that
 * string as JSON. A string passed to NetworkError reaches the callback as status 200, paired with
 * the request's own headers. A Status passed to JSONException becomes an IOException wrapping a
 * StatusCodeError. callback is nullable, but both paths throw IllegalArgumentException when it is
 * null.
 */
package com.netflix.nfgsdk.internal.graphql.impl.request

import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.api.http.HttpRequest
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.net.ParseError
import com.netflix.mediaclient.service.msl.volley.GraphQLMSLVolleyRequest
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import java.io.IOException
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import okio.BufferedSource
import org.json.JSONObject

/**
 * Wrapper for apollo calls, to be converted from HttpRequest/HttpResponse callback style to Volley callback style.
 */
class NetflixApolloMslVolleyRequest(
    private val request: HttpRequest,
    private val callback: Callback?
) : GraphQLMSLVolleyRequest() {

    /**
     * True only when the first header named X-Netflix-Internal-Request-User-Tokens reads as
     * "true", in any case; a missing header or any other value gives false.
     */
    private val userTokensRequested: Boolean

    init {
        val volleyRequestHeaders = VolleyError()
        request.headers.forEach { header ->
            volleyRequestHeaders.put(header.name, header.value)
        }
        // only the first header with this name is considered
        userTokensRequested = request.headers.firstOrNull { header ->
            header.name == "X-Netflix-Internal-Request-User-Tokens"
        }?.value?.toBoolean() == true
    }

    override fun NetworkError(response: String): Any {
        Log.verbose(TAG, "GraphQLResponse: $response")
        // The string is wrapped into an OkHttp body to obtain the BufferedSource.
        requireNotNull(callback).onResponse(200, request.headers, response.toResponseBody().source())
        return response
    }

    override fun logPriorityEvent(): Boolean {
        return userTokensRequested
    }

    override fun AuthFailureError(): Any {
        return ParseError.BROWSE
    }

    override fun JSONException(status: Status) {
        requireNotNull(callback).onError(
            IOException(
                StatusCodeError(
                    status.getStatusCode(),
                    status.getMessage() ?: "Null Status message in NetflixApolloMslVolleyRequest.onFailure with code ${status.getStatusCode()}"
                )
            )
        )
    }

    override fun logEvent(): String {
        // Throws IllegalStateException with this message when the request has no body.
        val requestBody = checkNotNull(request.body) {
            "request.body() was null in NetflixApolloVolleyWebClientRequest"
        }
        val buffer = Buffer()
        // Serialises the body again on every call, including the call from shouldSample.
        requestBody.writeTo(buffer)
        val body = buffer.readUtf8()
        Log.verbose(TAG, "Request body: $body")
        return body
    }

    override fun shouldSample(): String {
        // A body that is not a JSON object makes JSONObject throw org.json's JSONException.
        return JSONObject(logEvent()).toString()
    }

    override fun getSession() {
    }

    override fun startSession(): String {
        return "nf_NetflixApolloMslVolleyRequest"
    }

    companion object {
        private const val TAG = "nf_volley_apolloMslVolleyRequest"
    }

    interface Callback {
        fun onResponse(statusCode: Int, headers: List<HttpHeader>, body: BufferedSource)
        fun onError(e: IOException)
    }
}
