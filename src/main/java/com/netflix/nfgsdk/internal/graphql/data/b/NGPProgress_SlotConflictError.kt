/*
 * Defines the NGPProgress_SlotConflictError object type as implementing the interface that
 * send.JSONException.JSONException() returns.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class NGPProgress_SlotConflictError {
  companion object NoConnectionError {
    /**
     * NetworkError() and the type getter both return the one slotConflictErrorType, which is built
     * when the companion loads.
     */
    fun NetworkError() = slotConflictErrorType
    val type get() = slotConflictErrorType
    /**
     * The name string must match the schema type exactly. The implements list sets its interfaces.
     */
    val slotConflictErrorType: ObjectType = ObjectType(
        "NGPProgress_SlotConflictError",
        implements = listOf(
        send.JSONException.JSONException()
    )
    )
  }
}
