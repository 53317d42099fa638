/*
 * Holds the GraphQL object type named UPISetHandleSuccess, and the companion's JSONException()
 * function returns that same type.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
 * A handle that was set.
 */
class UPISetHandleSuccess {
  companion object JSONException {
    val type: ObjectType = ObjectType(name = "UPISetHandleSuccess")
    fun JSONException() = type
  }
}
