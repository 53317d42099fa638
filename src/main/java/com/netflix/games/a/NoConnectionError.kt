package com.netflix.games.a

/**
 * Result of a players lookup: per-id results (null when the request failed), the request status and
 * the request id.
 */
class NoConnectionError(
    private val results: Map<String, Request.ResourceLocationType>?,
    private val status: AuthFailureError,
    private val requestId: String?
) {
    fun ParseError(): Map<String, Request.ResourceLocationType>? = results

    fun JSONException(): AuthFailureError = status

    fun NoConnectionError(): String? = requestId

    enum class AuthFailureError {
        OK,
        ERROR_NETWORK,
        ERROR_LIMIT_EXCEEDED,
        ERROR_PLATFORM_NOT_INITIALIZED,
        ERROR_UNKNOWN
    }
}
