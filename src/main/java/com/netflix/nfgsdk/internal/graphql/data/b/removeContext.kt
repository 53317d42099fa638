package com.netflix.nfgsdk.internal.graphql.data.b

/**
 * LoginFailure under the name the login callers use.
 */
class removeContext {
  companion object ParseError {
    fun ParseError() = LoginFailureType.type
  }
}
