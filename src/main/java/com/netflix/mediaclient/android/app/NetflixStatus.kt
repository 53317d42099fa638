/*
 * Mutable implementation of Status. Success comes from the code alone: a status succeeds exactly
 * when its code is not an error, whatever its message says.
 */
package com.netflix.mediaclient.android.app

import com.netflix.mediaclient.StatusCode

/**
 * A status made from a code, with an optional message.
 */
open class NetflixStatus @JvmOverloads constructor(
    private val statusCode: StatusCode,
    private var message: String? = null
) : Status {
    private var messageShown = false

    override fun getStatusCode(): StatusCode = statusCode

    override fun isSucceeded(): Boolean = !statusCode.isError()

    override fun getMessage(): String? = message

    /** Sets the message, a text the server gave. */
    fun AuthFailureError(message: String) { this.message = message }

    /** Marks the message as one to show the player as it is. */
    fun ParseError(shown: Boolean) { messageShown = shown }

    /**
     * The message is part of this text, so logging a status also shows any server text set on it.
     */
    override fun toString(): String = "NetflixStatus(statusCode=$statusCode, message=$message)"
}
