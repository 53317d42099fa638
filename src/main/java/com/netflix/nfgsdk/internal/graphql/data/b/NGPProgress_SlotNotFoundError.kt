/*
 * Defines the NGPProgress_SlotNotFoundError object type, which implements the interface from
 * send.JSONException.JSONException().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class NGPProgress_SlotNotFoundError {
  companion object JSONException {
    /**
     * NoConnectionError() and the type getter both return slotNotFoundErrorType, a single instance
     * built together with the companion.
     */
    fun NoConnectionError() = slotNotFoundErrorType
    val type get() = slotNotFoundErrorType
    /**
     * Shares the same single interface as the other NGPProgress error objects.
     */
    val slotNotFoundErrorType: ObjectType = ObjectType("NGPProgress_SlotNotFoundError",
        implements = listOf(
        send.JSONException.JSONException()
    )
    )
  }
}
