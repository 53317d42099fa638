/*
 * Declares the Apollo object type descriptor for UPIHandle, and NoConnectionError() returns that
 * one stored instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class SimpleOperation {
    companion object NoConnectionError {
        fun NoConnectionError() = type
        val type: ObjectType = ObjectType(
            name = "UPIHandle"
        )
    }
}
