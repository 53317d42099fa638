/*
 * Defines the UPIHandleValidationError object type, a member of the UPISetHandleOutcome union
 * built in UpiSetHandleMutationSelections.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
 * Failed to validate a UPI Handle
 */
public class UPIHandleValidationError {
  public companion object NetworkError {
    /**
     * Reads type at call time and returns the same instance that the union holds.
     */
    fun ParseError() = type
    /**
     * Fragments on either listed interface also apply to this type.
     */
    public val type: ObjectType = ObjectType(
      name = "UPIHandleValidationError",
      implements = listOf(send.type, DiscreteEvent.type)
    )
  }
}
