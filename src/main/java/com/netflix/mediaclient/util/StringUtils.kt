package com.netflix.mediaclient.util

/**
 * String helpers.
 */
object StringUtils {
    /** True when the string has at least one character. */
    @JvmStatic
    fun isNotEmpty(value: String?): Boolean = !value.isNullOrEmpty()

    /** True when both strings are equal, or both null. */
    @JvmStatic
    fun safeEquals(first: String?, second: String?): Boolean = first == second

    /** True when the string is null or empty. */
    @JvmStatic
    fun isEmpty(value: String?): Boolean = value.isNullOrEmpty()

    /** Formats the message; without arguments it is returned as it is. */
    @JvmStatic
    fun format(format: String, vararg args: Any?): String =
        if (args.isEmpty()) format else String.format(format, *args)
}
