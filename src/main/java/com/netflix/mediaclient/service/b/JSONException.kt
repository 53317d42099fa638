/*
 * Picks the crash reporter to use. The static JSONException() returns the stored ParseError, and
 * the shared NoConnectionError instance returns that reporter or, when it is null, the no-op
 * NoConnectionError object.
 */
package com.netflix.mediaclient.service.b

import java.util.Arrays

object JSONException {
    /**
     * When this is null, ParseError() returns the no-op reporter instead.
     */
    private var AuthFailureError : ParseError? = null
    @JvmField
    val JSONException_3 = NoConnectionError()

    init {
        listOf("com.netflix.starfire")
        Arrays.asList("com.netflix.bheem", "com.netflix.robin")
    }

    class NoConnectionError internal constructor() {
        fun JSONException() = JSONException.JSONException()

        // Falls back to the no-op reporter when no crash reporter is set.
        fun ParseError(): ParseError {
            val reporter = JSONException()
            if (reporter != null) {
                return reporter
            }
            return com.netflix.mediaclient.service.b.NoConnectionError
        }
    }

    @JvmStatic
    fun JSONException() = AuthFailureError

}
