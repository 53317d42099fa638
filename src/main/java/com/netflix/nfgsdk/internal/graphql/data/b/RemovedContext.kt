/*
 * Declares the Apollo object type descriptor for the GraphQL type UPIConfiguration, and
 * JSONException() returns that same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class RemovedContext {
    companion object NoConnectionError {
        fun JSONException() = type
        val type: ObjectType = ObjectType(
            name = "UPIConfiguration"
        )
    }
}
