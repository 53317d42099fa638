/*
 * Declares the schema union NGPProgress_DeleteSlotOutcome, whose four member object types come
 * from other generated classes: a delete success, slot not found, slot conflict and validation
 * error.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

/**
 * Union of the possible slot delete outcomes.
 */
public class NGPProgress_DeleteSlotOutcome {
  public companion object {
    public val type: UnionType = UnionType(name = "NGPProgress_DeleteSlotOutcome", 
        com.netflix.nfgsdk.internal.graphql.data.b.NGPProgress_DeleteSlotSuccess.type, 
        com.netflix.nfgsdk.internal.graphql.data.b.NGPProgress_SlotNotFoundError.type, 
        com.netflix.nfgsdk.internal.graphql.data.b.NGPProgress_SlotConflictError.type, 
        com.netflix.nfgsdk.internal.graphql.data.b.NGPProgress_ValidationError.type)
  }
}
