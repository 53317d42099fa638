/*
 * Holds the NGPPublicUser object type, with no interfaces; NoConnectionError() returns the same
 * instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
 * A player found by id.
 */
class NGPPublicUser {
  companion object JSONException {
    val type: ObjectType = ObjectType(name = "NGPPublicUser")
    fun NoConnectionError() = type
  }
}
