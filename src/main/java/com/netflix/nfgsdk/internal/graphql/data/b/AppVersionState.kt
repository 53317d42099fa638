/*
 * Maps AppVersionState strings from the server to constants, with UNKNOWN__ standing in for any
 * string not listed.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.EnumType

enum class AppVersionState(val rawValue: String) {    
    APP_UPDATED("APP_UPDATED"),

    NEW_INSTALL("NEW_INSTALL"),

    NORMAL("NORMAL"),

    /**
     *  Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
            name = "AppVersionState"
        )

        /**
         * Unlike valueOf, never throws. Matching is exact and case-sensitive, so "normal" returns
         * UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): AppVersionState {
            // values() builds a new array on each call and the scan is linear, which with four
            // constants costs little.
            return values().firstOrNull {
                it.rawValue == rawValue
            } ?: UNKNOWN__
        }
    }
}
