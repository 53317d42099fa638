package com.netflix.nfgsdk.internal.graphql.data.b

/**
 * NGPProgress_SizeLimitExceededError under the name the save-slot callers use.
 */
class toJSONObject {
  companion object AuthFailureError {
    fun ParseError() = SizeLimitExceededErrorType.type
    val type get() = SizeLimitExceededErrorType.type
  }
}
