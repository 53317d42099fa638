/*
 * Defines the LoginOutcome union type over LoginSuccess.type and LoginFailureType.type, and the
 * companion's ParseError() returns that union.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

/**
 * The result of ngpLogin: a LoginSuccess or a LoginFailure.
 */
class addContext {
  companion object NoConnectionError {
    val type: UnionType = UnionType("LoginOutcome", LoginSuccess.type, LoginFailureType.type)
    fun ParseError() = type
  }
}
