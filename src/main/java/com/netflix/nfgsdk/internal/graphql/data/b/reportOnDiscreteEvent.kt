/*
 * Declares no new type; the companion's JSONException() returns AccessTokenType.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

/**
 * NGPAccessToken under the name the access-check selections use.
 */
class reportOnDiscreteEvent {
  companion object AuthFailureError {
    fun JSONException() = AccessTokenType.type
  }
}
