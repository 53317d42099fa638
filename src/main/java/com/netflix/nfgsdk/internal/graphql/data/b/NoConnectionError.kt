package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
 * The signed-in account and its profiles.
 */
class NoConnectionError {
  companion object JSONException {
    val type: ObjectType = ObjectType(name = "Account")
    fun NoConnectionError() = type
  }
}
