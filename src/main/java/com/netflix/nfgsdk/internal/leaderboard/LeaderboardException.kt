/*
 * Defines the exception raised for leaderboard failures, keeping a message and its underlying
 * cause. Its companion rebuilds strings from a private seven-char table: decode copies a slice of
 * it, optionally mixes that slice with an input's bytes, then rotates, reverses and shifts it as
 * its params say, with every loop stepping a shared counter on TimeoutError while holding a lock.
 */
package com.netflix.nfgsdk.internal.leaderboard

import com.b.d.TimeoutError

class LeaderboardException(message: String, throwable: Throwable) :
    Exception(message, throwable) {
    companion object {
        private val encodedChars = charArrayOf('f','x', 'x', 'j', 'r', 'j', 'l')

        // Rebuilds an obfuscated string from a slice of encodedChars.
        private fun decode(input: String?, reverse: Boolean, params: IntArray): String {
            val bytes = input?.toByteArray(Charsets.ISO_8859_1)
            // Every loop below uses TimeoutError.NoConnectionError as its index, so the lock keeps
            // calls that take it from moving each other's counter.
            synchronized(TimeoutError.JSONException) {
                // params must hold at least four values: offset plus length must stay within the
                // seven-char table, and rotation must not exceed length.
                val offset = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                var chars = CharArray(length)
                System.arraycopy(encodedChars, offset, chars, 0, length)
                if (bytes != null) {
                    val mixed = CharArray(length)
                    var c = '\u0000'
                    TimeoutError.NoConnectionError = 0
                    while (TimeoutError.NoConnectionError < length) {
                        // Each output char is twice the table char, plus one when the input byte
                        // is 1, minus the previous output char, so the input needs at least length
                        // bytes.
                        mixed[TimeoutError.NoConnectionError] = if (bytes[TimeoutError.NoConnectionError] == 1.toByte()) (chars[TimeoutError.NoConnectionError].code shl 1).plus(1).minus(c.code)
                            .toChar() else ((chars[TimeoutError.NoConnectionError].code shl 1).minus(c.code)).toChar()
                        c = mixed[TimeoutError.NoConnectionError]
                        TimeoutError.NoConnectionError++
                    }
                    chars = mixed
                }
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    // These two copies rotate left by rotation, so abcde with rotation 2 becomes
                    // cdeab.
                    System.arraycopy(copy, 0, chars, length - rotation, rotation)
                    System.arraycopy(copy, rotation, chars, 0, length - rotation)
                }
                if (reverse) {
                    val reversed = CharArray(length)
                    TimeoutError.NoConnectionError = 0
                    while (TimeoutError.NoConnectionError < length) {
                        reversed[TimeoutError.NoConnectionError] = chars[length - TimeoutError.NoConnectionError - 1]
                        TimeoutError.NoConnectionError++
                    }
                    chars = reversed
                }
                if (shift > 0) {
                    TimeoutError.NoConnectionError = 0
                    while (TimeoutError.NoConnectionError < length) {
                        chars[TimeoutError.NoConnectionError] = chars[TimeoutError.NoConnectionError].code.minus(params[2]).toChar()
                        TimeoutError.NoConnectionError++
                    }
                }
                return String(chars)
            }
        }
    }
}
