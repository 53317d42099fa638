/*
 * Apollo descriptor for the GraphQL object type PublicIdentity, returned by the ParseError()
 * function.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class GameAppVersion {
  companion object ParseError {
    fun ParseError() = publicIdentityType
    val publicIdentityType: ObjectType = ObjectType("PublicIdentity")
  }
}
