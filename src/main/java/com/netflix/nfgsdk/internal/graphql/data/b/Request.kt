package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.InterfaceType

class Request {
    class ResourceLocationType {
        companion object {
            /**
             * Interface type; concrete object types that list it in implementedInterfaces count as
             * AlertDialogAction.
             */
            val type: InterfaceType = InterfaceType(
                name = "AlertDialogAction"
            )
        }
    }
}
