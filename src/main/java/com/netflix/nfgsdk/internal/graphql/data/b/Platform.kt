/*
 * Holds four Apollo object type descriptors for GraphQL types. The outer companion holds
 * NGPLeaderboard_Entry, and the companions of the three nested classes hold one type each. Where
 * an accessor function exists, it simply returns the type stored in the same companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class Platform {    
    companion object JSONException {
        val type: ObjectType = ObjectType(name = "NGPLeaderboard_Entry")
        fun ParseError() = type
    }
    class ErrorReporter {
        companion object ParseError {
            val type: ObjectType = ObjectType(name = "NGPLogoutFailure")
            fun NoConnectionError() = type
        }
    }
    class PlatformImpl {    
        companion object ParseError {
            fun AuthFailureError() = type
            /**
             * NGPPlayer lists the Node interface held by UiLocale as implemented, so UiLocale's
             * type is read when this initializer runs.
             */
            val type: ObjectType = ObjectType(
                name = "NGPPlayer",
                implements = listOf(
                    com.netflix.nfgsdk.internal.graphql.data.b.UiLocale.type
                )
            )
        }
    }    
    class LocalLogger {    
        companion object {
            val type: ObjectType = ObjectType(
                name = "NGPLimitsExceededError"
            )
        }
    }
}
