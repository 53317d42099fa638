/*
 * Defines two Apollo schema descriptors: the CustomerSupport object type in the outer companion,
 * which NoConnectionError() returns, and the AlertDialogAction interface type in the nested class.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.InterfaceType
import com.apollographql.apollo3.api.ObjectType

class Request {
    companion object AuthFailureError {
        val type: ObjectType = ObjectType(name = "CustomerSupport")
        fun NoConnectionError() = type
    }
    class ResourceLocationType {
        companion object {
            val type: InterfaceType = InterfaceType(
                name = "AlertDialogAction"
            )
        }
    }
}
