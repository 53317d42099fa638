/*
 * Routes app log calls to android.util.Log at the verbose, debug, info, warn and error levels,
 * gated by one shared enabled flag that the init block turns on and disable turns off for the rest
 * of the process. Each level has a plain overload that checks the flag and returns the platform
 * result or 0, a formatting overload that builds the text with StringUtils.format and hands it to
 * the plain one, and a Throwable overload. Helpers build a multi-line Intent description, split
 * long text into 4000-character verbose chunks and render stack traces, and short aliases forward
 * to the named methods.
 */
package com.netflix.mediaclient

import android.content.Intent
import com.b.d.TimeoutError
import com.netflix.mediaclient.util.StringUtils
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

/**
 * Thin wrapper over android.util.Log whose output can be switched off at runtime.
 */
@Suppress("unused")
object Log {
    private var table = charArrayOf()

    // allow clients to manually turn logging back off if they need to
    private var enabled = false

    /**
     * Runs once on first access to the object, so logging is already on before any log method can
     * be reached; initTable runs before the flag is set.
     */
    init {
        // populate our decrypt table
        initTable()
        enabled = true
    }
    
    // whether logging is currently turned on
    @JvmStatic
    public fun isEnabled(): Boolean {
        // Also exposed as isLoggable; a caller can check it first to skip building a costly
        // message, since the formatting overloads build their text before the flag is checked.
        return enabled
    }

    // turn logging off
    @Suppress("unused")
    @JvmStatic
    public fun disable() {
        // Nothing else in this object sets the flag back to true, so after this call every log
        // method returns 0 without reaching android.util.Log.
        enabled = false
    }

    // polished formatting of an Intent
    @Suppress("DEPRECATION")
    private fun describeIntent(
        intent: Intent,
    ): String {

        // decode the uri
        val decodedUri: String =
            if (intent.dataString == null) {
                ""
            } else {
                // URLDecoder turns percent escapes and plus signs into characters, so "a%20b+c"
                // becomes "a b c"; the raw string is still printed on the uri line for comparison.
                try {
                    URLDecoder.decode(
                        intent.dataString,
                        "utf-8",
                    )
                } catch (_: UnsupportedEncodingException) {
                    // If the charset lookup fails, the decodedUri line carries this marker text
                    // plus the raw data string instead.
                    val innerException =
                        "UnsupportedEncodingException: ${intent.dataString}"
                    innerException
                } catch (_: IllegalArgumentException) {
                    // a malformed percent escape: the uri is shown as it is
                    "${intent.dataString}"
                }
            }

        // get the categories
        val categories =
            if (intent.categories == null) {
                ""
            } else {
                // Set.toString gives a bracketed list such as "[android.intent.category.DEFAULT]";
                // an empty set gives "[]", while a null set leaves the field empty.
                intent.categories.toString()
            }

        // get the extras
        val extras =
            if (intent.extras == null) {
                ""
            } else {
                intent.extras.toString()
            }

        // reformat the Intent into a single print statement
        val intentString =
            """
                Intent
                    action: ${intent.action}
                    uri: ${intent.dataString}
                    decodedUri: $decodedUri
                    categories: $categories
                    extras: $extras
            """.trimIndent()

        // The templates are filled in before trimIndent runs, so the common indent removed is the
        // 16 spaces before "Intent", leaving each field indented by four, unless an inserted value
        // itself contains a less-indented line; a null action prints as "null".
        return intentString
    }

    /**
     * log ERROR with an exception
     */
    @JvmStatic
    public fun error(
        tag: String?,
        t: Exception,
    ) {
        // The spread of an empty array makes this bind to the Throwable-plus-format overload, so
        // "Exception msg: " plus the message, or "null" when it has none, is passed to
        // StringUtils.format as a format string; the Int result is dropped.
        error(tag, t, "Exception msg: ${t.message}", *emptyArray<Any?>())
    }

    /**
     * log VERBOSE with message only
     */
    @JvmStatic
    public fun verbose(
        tag: String?,
        message: String,
    ): Int {
        // When on, returns whatever android.util.Log.v returns; 0 means logging was off and no
        // platform call was made.
        return if (enabled) {
            android.util.Log.v(
                tag,
                message,
            )
        } else {
            0
        }
    }

    /**
     * log VERBOSE with formatted message
     */
    @JvmStatic
    public fun verbose(
        tag: String?,
        messageFormat: String,
        vararg args: Any?,
    ): Int {
        // The text is built before the enabled check, so formatting costs work even when logging
        // is off; the two-argument call resolves to the plain overload because Kotlin prefers the
        // candidate without varargs.
        val message = StringUtils.format(messageFormat, *args)
        return verbose(
            tag,
            message,
        )
    }

    /**
     * log VERBOSE with throwable and message
     */
    @Suppress("unused")
    @JvmStatic
    public fun verbose(
        tag: String?,
        t: Throwable,
        msg: String?,
    ): Int {
        // Same gate as the plain verbose; msg may be null and is handed unchanged to the platform
        // call together with the throwable.
        return if (enabled) {
            android.util.Log.v(
                tag,
                msg,
                t,
            )
        } else {
            0
        }
    }

    /**
     * log DEBUG with message only
     */
    @JvmStatic
    public fun debug(
        tag: String?,
        message: String,
    ): Int {
        return if (enabled) {
            android.util.Log.d(
                tag,
                message,
            )
        } else {
            0
        }
    }

    /**
     * log DEBUG with throwable and message
     */
    @Suppress("unused")
    @JvmStatic
    public fun debug(
        tag: String?,
        t: Throwable,
        msg: String?,
    ): Int {
        return if (enabled) {
            android.util.Log.d(
                tag,
                msg,
                t,
            )
        } else {
            0
        }
    }

    /**
     * log DEBUG with formatted message
     */
    @JvmStatic
    public fun debug(
        tag: String?,
        messageFormat: String,
        vararg args: Any?,
    ): Int {
        // As in the formatted verbose, the message is built first and the flag is checked only
        // inside the plain debug.
        val message = StringUtils.format(messageFormat, *args)
        return debug(
            tag,
            message,
        )
    }

    /**
     * log DEBUG with message, followed by a description of the intent
     */
    @JvmStatic
    public fun debug(
        tag: String?,
        message: String,
        intent: Intent,
    ) {
        // Writes two separate entries under the same tag; the Intent description is built even
        // when logging is off, and both return values are discarded.
        debug(tag, message)
        debug(tag, describeIntent(intent))
    }

    /**
     * log INFO with message only
     */
    @JvmStatic
    public fun info(
        tag: String?,
        message: String,
    ): Int {
        return if (enabled) {
            android.util.Log.i(
                tag,
                message,
            )
        } else {
            0
        }
    }

    /**
     * log INFO with throwable and message
     */
    @Suppress("unused")
    @JvmStatic
    public fun info(
        tag: String?,
        t: Throwable,
        msg: String?,
    ): Int {
        return if (enabled) {
            android.util.Log.i(
                tag,
                msg,
                t,
            )
        } else {
            0
        }
    }

    /**
     * log INFO with formatted message
     */
    @JvmStatic
    public fun info(
        tag: String?,
        messageFormat: String,
        vararg args: Any?,
    ): Int {
        val message = StringUtils.format(messageFormat, *args)
        return info(
            tag,
            message,
        )
    }

    /**
     * log WARN with message only
     */
    @JvmStatic
    fun warn(
        tag: String?,
        message: String,
    ): Int {
        // Without a modifier this is still public, since Kotlin members default to public, so
        // callers see it the same as the overloads marked public.
        return if (enabled) {
            android.util.Log.w(
                tag,
                message,
            )
        } else {
            0
        }
    }

    /**
     * log WARN with throwable and message
     */
    @Suppress("unused")
    @JvmStatic
    fun warn(
        tag: String?,
        t: Throwable,
        msg: String?,
    ): Int {
        return if (enabled) {
            android.util.Log.w(
                tag,
                msg,
                t,
            )
        } else {
            0
        }
    }

    /**
     * log WARN with formatted message
     */
    @JvmStatic
    public fun warn(
        tag: String?,
        messageFormat: String,
        vararg args: Any?,
    ): Int {
        val message = StringUtils.format(messageFormat, *args)
        return warn(
            tag,
            message,
        )
    }

    /**
     * log ERROR with message only
     */
    @JvmStatic
    fun error(
        tag: String?,
        message: String,
    ): Int {
        return if (enabled) {
            android.util.Log.e(
                tag,
                message,
            )
        } else {
            0
        }
    }

    /**
     * log ERROR with throwable and message
     */
    @JvmStatic
    fun error(
        tag: String?,
        t: Throwable,
        msg: String?,
    ): Int {
        return if (enabled) {
            android.util.Log.e(
                tag,
                msg,
                t,
            )
        } else {
            0
        }
    }

    /**
     * log ERROR with formatted message
     */
    @JvmStatic
    fun error(
        tag: String?,
        messageFormat: String,
        vararg args: Any?,
    ): Int {
        val message = StringUtils.format(messageFormat, *args)
        return error(
            tag,
            message,
        )
    }

    /**
     * log ERROR with throwable and formatted message
     */
    @Suppress("unused")
    @JvmStatic
    fun error(
        tag: String?,
        t: Throwable,
        messageFormat: String,
        vararg args: Any?,
    ): Int {
        // The named argument msg matches only the three-parameter Throwable overload, whose last
        // parameter has that name, so the call cannot resolve back to this vararg method.
        val message = StringUtils.format(messageFormat, *args)
        return error(
            tag,
            t,
            msg = message,
        )
    }

    /**
     * log VERBOSE, splitting long messages into chunks of at most
     * MAX_LOG_MESSAGE_LENGTH characters.
     */
    @JvmStatic
    fun logChunks(
        tag: String?,
        message: String?,
    ) {
        // A null message logs nothing and never reaches verbose.
        if (message == null) {
            return
        }
        // A message of exactly 4000 characters fails this test and goes out in one call below.
        if (message.length > MAX_LOG_MESSAGE_LENGTH) {
            // The loop runs iterations + 1 times. For 9000 characters, iterations is 2 and the
            // passes log [0,4000), then [4000,8000), then the 1000-character tail from 8000.
            val iterations = message.length / MAX_LOG_MESSAGE_LENGTH
            var i = 0
            while (i <= iterations) {
                // True while a full chunk still leaves characters after it; otherwise the pass
                // takes whatever remains with an open-ended substring.
                if ((i + 1) * MAX_LOG_MESSAGE_LENGTH < message.length) {
                    val start = i * MAX_LOG_MESSAGE_LENGTH
                    val end = (i + 1) * MAX_LOG_MESSAGE_LENGTH
                    val substring = message.substring(start, end)
                    // Each chunk is its own verbose call, so the enabled check is applied per
                    // chunk and each chunk appears as a separate log entry.
                    verbose(tag, substring)
                } else {
                    val start = i * MAX_LOG_MESSAGE_LENGTH
                    val substring = message.substring(start)
                    verbose(tag, substring)
                }
                i++
            }
        } else {
            verbose(tag, message)
        }
    }

    // longest chunk passed to a single log call
    private const val MAX_LOG_MESSAGE_LENGTH = 4000

    /**
     * Returns the same value as isEnabled under another name.
     */
    @JvmStatic
    fun isLoggable(): Boolean = isEnabled()

    /**
     * Always spreads args into the vararg debug, so even with no arguments the message goes
     * through StringUtils.format.
     */
    @JvmStatic
    fun d(tag: String?, messageFormat: String, vararg args: Any?): Int = debug(tag, messageFormat, *args)

    @JvmStatic
    fun d(tag: String?, message: String): Int = debug(tag, message)

    /**
     * The message comes before the Throwable here but after it in debug, so the arguments are
     * reordered.
     */
    @JvmStatic
    fun d(tag: String?, message: String, t: Throwable): Int = debug(tag, t, message)

    @JvmStatic
    fun e(tag: String?, message: String): Int = error(tag, message)

    @JvmStatic
    fun stackTraceOf(throwable: Throwable?): String {
        // A null throwable yields an empty string and no platform call.
        throwable ?: return ""
        // getStackTraceString includes the cause chain and returns an empty string when that chain
        // contains an UnknownHostException.
        return android.util.Log.getStackTraceString(throwable)
    }

    private fun decrypt(source: String?, reverse: Boolean, params: IntArray): String {

        val bits = source?.toByteArray(charset("ISO-8859-1"))
        synchronized(TimeoutError.JSONException) {
            // read the decrypting parameters
            val param1 = params[0]
            val param2 = params[1]
            val param3 = params[2]
            val param4 = params[3]
            var chars: CharArray = table
            val buffer = CharArray(param2)
            System.arraycopy(chars, param1, buffer, 0, param2)
            chars = buffer

            // undo the running difference against the previous char
            if (bits != null) {
                val decoded = CharArray(param2)
                var currentValue = 0.toChar()
                TimeoutError.NoConnectionError = 0
                while (TimeoutError.NoConnectionError < param2) {
                    currentValue = if (bits[TimeoutError.NoConnectionError].toInt() == 1) {
                         (
                             ((chars[TimeoutError.NoConnectionError].toInt()) shl (1))
                                 + 1
                                 - currentValue.toInt()
                             ).toChar()
                    } else {
                        (
                             ((chars[TimeoutError.NoConnectionError].code) shl (1))
                                 + 0
                                 - currentValue.toInt()
                             ).toChar()
                    }
                    decoded[TimeoutError.NoConnectionError] = currentValue
                    ++TimeoutError.NoConnectionError

                }
                chars = decoded
            }

            // rotate left by param4
            if (param4 > 0) {
                val temp = CharArray(param2)
                System.arraycopy(chars, 0, temp, 0, param2)
                System.arraycopy(temp, 0, chars, param2 - param4, param4)
                System.arraycopy(temp, param4, chars, 0, param2 - param4)
            }
            if (reverse) {
                val reversed = CharArray(param2)
                TimeoutError.NoConnectionError = 0
                while (TimeoutError.NoConnectionError < param2) {
                    reversed[TimeoutError.NoConnectionError] = chars[param2 - TimeoutError.NoConnectionError - 1]
                    ++TimeoutError.NoConnectionError
                }
                chars = reversed
            }
            // shift every char down by param3
            if (param3 > 0) {
                TimeoutError.NoConnectionError = 0
                while (TimeoutError.NoConnectionError < param2) {
                    chars[TimeoutError.NoConnectionError] = (chars[TimeoutError.NoConnectionError].code - params[2]).toChar()
                    ++TimeoutError.NoConnectionError
                }
            }
            return String(chars)
        }
    }

    /**
     * Called from the init block before enabled is set; it assigns an empty array to table, the
     * only value table receives in this object.
     */
    private fun initTable() {
        table = charArrayOf()
    }
}
