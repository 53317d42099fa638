/*
 * Defines the NGPPublicUserNotFoundError object type, built once when the companion loads.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class NGPPublicUserNotFoundError {
    companion object ParseError {
        /**
         * Returns type at call time. Being declared above it does not matter, because the body
         * runs after initialization.
         */
        fun NetworkError() = type
        /**
         * Also implements the interface held by send.type, so selections on that interface apply.
         */
        val type: ObjectType = ObjectType(
            name = "NGPPublicUserNotFoundError",
            implements = listOf(
                com.netflix.nfgsdk.internal.graphql.data.b.send.type
            )
        )
    }
}
