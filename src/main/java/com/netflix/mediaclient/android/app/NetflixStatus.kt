package com.netflix.mediaclient.android.app

import com.netflix.mediaclient.StatusCode

/**
 * A status made from a code, with an optional message.
 */
open class NetflixStatus @JvmOverloads constructor(
    private val statusCode: StatusCode,
    private val message: String? = null
) : Status {
    override fun JSONException(): StatusCode = statusCode

    override fun NetworkError(): Boolean = !statusCode.JSONException()

    override fun NoConnectionError(): String? = message

    override fun toString(): String = "NetflixStatus(statusCode=$statusCode, message=$message)"
}
