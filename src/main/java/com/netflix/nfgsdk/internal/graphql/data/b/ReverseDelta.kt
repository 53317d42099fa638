/*
 * Declares the Apollo object type descriptor for TestAllocation, and NetworkError() hands back the
 * stored instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class ReverseDelta {
    companion object ParseError {
        fun NetworkError() = type
        val type: ObjectType = ObjectType(
            name = "TestAllocation"
        )
    }
}
