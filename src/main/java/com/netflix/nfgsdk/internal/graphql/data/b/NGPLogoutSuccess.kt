/*
 * Holds the NGPLogoutSuccess object type. AuthFailureError() returns it and reads the property
 * only when called.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class NGPLogoutSuccess {
    companion object JSONException {
        fun AuthFailureError() = type
        val type: ObjectType = ObjectType(
            name = "NGPLogoutSuccess"
        )
    }
}
