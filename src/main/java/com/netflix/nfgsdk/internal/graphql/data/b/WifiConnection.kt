/*
 * Declares the Apollo object type descriptor for Profile, and AuthFailureError() returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class WifiConnection {
    companion object NoConnectionError {
        fun AuthFailureError() = type
        /**
         * Profile lists the Node interface from UiLocale as implemented, so type conditions on
         * Node also apply to Profile.
         */
        val type: ObjectType = ObjectType(
            name = "Profile",
            implements = listOf(
                com.netflix.nfgsdk.internal.graphql.data.b.UiLocale.type
            )
        )
    }
}
