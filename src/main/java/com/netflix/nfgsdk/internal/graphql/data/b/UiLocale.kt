/*
 * Declares the Apollo interface descriptor Node, which the NGPPlayer and Profile object types list
 * as implemented.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.InterfaceType

class UiLocale {
    companion object ParseError {
        fun NoConnectionError() = type
        val type: InterfaceType = InterfaceType(
            name = "Node"
        )
    }
}
