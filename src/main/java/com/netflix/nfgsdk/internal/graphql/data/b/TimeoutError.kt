/*
 * Declares the Apollo object type descriptor for DirectDownload, and ParseError() returns the same
 * stored value.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class TimeoutError {
    companion object ParseError {
        fun ParseError() = type
        val type: ObjectType = ObjectType(
            name = "DirectDownload"
        )
    }
}
