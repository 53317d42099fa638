/*
 * Declares the schema union UPIHandleAvailabilityOutcome with three member types.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

/**
 * Union of the possible UPI handle availability outcomes.
 */
public class UPIHandleAvailabilityOutcome {
  public companion object {
    /**
     * The first and third members come from calls on nested classes and the second from the
     * upiHandleUnavailableErrorType field; all three are read when this companion initializes.
     */
    public val type: UnionType = UnionType(name = "UPIHandleAvailabilityOutcome", 
        com.netflix.nfgsdk.internal.graphql.data.b.UPIHandleAvailable.NoConnectionError.ParseError(), 
        com.netflix.nfgsdk.internal.graphql.data.b.UPIHandleUnavailableError.upiHandleUnavailableErrorType, 
        com.netflix.nfgsdk.internal.graphql.data.b.UPIHandleUnavailableError.JSONException.NoConnectionError())
  }
}
