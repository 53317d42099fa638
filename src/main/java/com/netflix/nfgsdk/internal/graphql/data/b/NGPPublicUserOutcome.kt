/*
 * Declares the schema union NGPPublicUserOutcome, whose three members are the object types of
 * NGPPublicUser, NGPPublicUserNotFoundError and NGPPublicUserLookupError.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

/**
 * Union type of possible outcomes.
 */
public class NGPPublicUserOutcome {
  public companion object {
    public val type: UnionType = UnionType(name = "NGPPublicUserOutcome", 
        com.netflix.nfgsdk.internal.graphql.data.b.NGPPublicUser.type, 
        com.netflix.nfgsdk.internal.graphql.data.b.NGPPublicUserNotFoundError.type, 
        com.netflix.nfgsdk.internal.graphql.data.b.NGPPublicUserLookupError.type)
  }
}
