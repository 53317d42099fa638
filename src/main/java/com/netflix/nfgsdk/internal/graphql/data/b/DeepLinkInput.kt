/*
 * NoConnectionError() returns NGPPublicUserOutcome.type; no type is defined in this class.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

/**
 * NGPPublicUserOutcome under the name the public-users selections use.
 */
class DeepLinkInput {
  companion object AuthFailureError {
    fun NoConnectionError() = NGPPublicUserOutcome.type
  }
}
