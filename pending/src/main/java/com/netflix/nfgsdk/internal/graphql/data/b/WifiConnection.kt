package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class WifiConnection {
    companion object {
        /**
         * Profile implements Node through UiLocale.type, so Node selections also match Profile.
         */
        val type: ObjectType = ObjectType(
            name = "Profile",
            implementedInterfaces = listOf(
                com.netflix.nfgsdk.internal.graphql.data.b.UiLocale.type
            )
        )
    }
}
