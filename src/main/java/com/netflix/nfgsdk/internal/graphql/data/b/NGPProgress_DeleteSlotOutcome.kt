package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

/**
 * Union of the possible slot delete outcomes.
 */
public class NGPProgress_DeleteSlotOutcome {
  public companion object {
    /**
     * The name must match the schema exactly. The four trailing arguments are the union's member
     * object types, one per possible outcome.
     */
    public val type: UnionType = UnionType(name = "NGPProgress_DeleteSlotOutcome", 
        com.netflix.nfgsdk.internal.graphql.data.b.getId.AuthFailureError.ParseError(), 
        com.netflix.nfgsdk.internal.graphql.data.b.JsonSerializer.JSONException.NoConnectionError(), 
        com.netflix.nfgsdk.internal.graphql.data.b.ErrorDetails.NoConnectionError.NetworkError(), 
        com.netflix.nfgsdk.internal.graphql.data.b.MaturityLevel.NoConnectionError.ParseError())
  }
}
