/*
 * JSONException() returns NGPProgress_DeleteSlotOutcome.type, giving that compiled type a second
 * access path.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

/**
 * NGPProgress_DeleteSlotOutcome under the name the delete-slot selections use.
 */
class AppView {
  companion object NetworkError {
    fun JSONException() = NGPProgress_DeleteSlotOutcome.type
  }
}
