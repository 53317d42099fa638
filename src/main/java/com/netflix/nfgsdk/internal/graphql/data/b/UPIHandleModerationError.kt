/*
 * Defines the UPIHandleModerationError object type, one of the upiSetHandle union members,
 * implementing two interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class UPIHandleModerationError {
  companion object JSONException {
    /**
     * Returns upiHandleModerationErrorType, which UpiSetHandleMutationSelections reads directly
     * under that name.
     */
    fun JSONException() = upiHandleModerationErrorType
    /**
     * Implements the same two interfaces as UPIHandleUnavailableError, including UPIHandleError.
     */
    val upiHandleModerationErrorType: ObjectType = ObjectType("UPIHandleModerationError",
        implements = listOf(
        send.JSONException.JSONException(),
        DiscreteEvent.upiHandleErrorType
    )
    )
  }
}
