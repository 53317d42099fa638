package com.netflix.nfgsdk.internal.graphql.data.b

/**
 * NGPLimitsExceededErrorType under the name the access-check selections use.
 */
class resetSequence {
  companion object NetworkError {
    fun AuthFailureError() = LimitsExceededErrorType.type
  }
}
