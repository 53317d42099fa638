/*
 * Defines the NGPSSOLoginOutcome union from the success and failure object types;
 * NoConnectionError() returns that same union instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

/**
 * The result of ngpSSOLogin: a success or a failure.
 */
class CLContext {
  companion object ParseError {
    val type: UnionType = UnionType("NGPSSOLoginOutcome", NGPSSOLoginSuccess.ssoLoginSuccessType, NGPSSOLoginFailure.type)
    fun NoConnectionError() = type
  }
}
