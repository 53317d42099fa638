/*
 * Describes the NGPAccessToken GraphQL object type; type() returns the same ObjectType as the
 * property.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class AccessTokenType {
  companion object {
    fun type() = type
    val type: ObjectType = ObjectType(name = "NGPAccessToken")
  }
}
