/*
 * Defines the NGPProgress_SlotLimitExceededError object type, which implements
 * ErrorOutcomeType.type; AuthFailureError() returns that same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
 * Saving would exceed the number of slots.
 */
class NGPProgress_SlotLimitExceededError {
  companion object JSONException {
    /**
     * Built once, when the companion loads.
     */
    val type: ObjectType = ObjectType(name = "NGPProgress_SlotLimitExceededError", implements = listOf(ErrorOutcomeType.type))
    fun AuthFailureError() = type
  }
}
