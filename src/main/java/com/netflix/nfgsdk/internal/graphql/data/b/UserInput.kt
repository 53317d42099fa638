/*
 * Declares the Apollo object type descriptor for PageInfo, and ParseError() returns that same
 * stored instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class UserInput {
    companion object NoConnectionError {
        fun ParseError() = type
        val type: ObjectType = ObjectType(
            name = "PageInfo"
        )
    }
}
