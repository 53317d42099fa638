/*
 * Returns one CustomScalarType that pairs the GraphQL String name with kotlin.String.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The String scalar.
 */
class canSendEvent {
  companion object JSONException {
    val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
    fun AuthFailureError() = type
  }
}
