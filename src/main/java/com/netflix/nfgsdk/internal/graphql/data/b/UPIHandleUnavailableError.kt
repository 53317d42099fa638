/*
 * Defines the UPIHandleUnavailableError object type. The availability query and the set-handle
 * mutation each select an alert through a fragment on it.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class UPIHandleUnavailableError {
  companion object JSONException {
    /**
     * Returns the same instance that the set-handle union reads as upiHandleUnavailableErrorType.
     */
    fun NoConnectionError() = upiHandleUnavailableErrorType
    /**
     * Listing DiscreteEvent.upiHandleErrorType here links this object to the UPIHandleError
     * interface.
     */
    val upiHandleUnavailableErrorType: ObjectType = ObjectType("UPIHandleUnavailableError",
        implements = listOf(
        send.JSONException.JSONException(),
        DiscreteEvent.upiHandleErrorType
    )
    )
  }
}
