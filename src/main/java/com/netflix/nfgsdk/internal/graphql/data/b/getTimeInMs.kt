/*
 * Declares the union UPIHandleConfigurationOutcome with two members, DebugEvent.type and
 * VolleyError.type, listed after the name.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

/**
 * Outcome of configuring a UPI Handle.
 */
public class getTimeInMs {
  public companion object AuthFailureError {
    /**
     * Returns the same union as type.
     */
    fun NoConnectionError() = type
    public val type: UnionType = UnionType(
      "UPIHandleConfigurationOutcome",
      DebugEvent.type,
      VolleyError.type
    )
  }
}
