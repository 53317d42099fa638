/*
 * Declares the Apollo object type descriptor for NGPAchievement, and NoConnectionError() returns
 * that same stored instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class dumpEvent {
    companion object ParseError {
        fun NoConnectionError() = type
        val type: ObjectType = ObjectType(
            name = "NGPAchievement"
        )
    }
}
