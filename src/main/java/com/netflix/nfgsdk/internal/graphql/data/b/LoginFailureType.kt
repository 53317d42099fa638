/*
 * Declares a static Apollo ObjectType descriptor for the LoginFailure GraphQL schema type.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class LoginFailureType {
  companion object {
    val type: ObjectType = ObjectType(name = "LoginFailure")
  }
}
