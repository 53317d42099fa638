/*
 * Holds the NGPProgress_DeleteSlotSuccess object type, created once when the companion first
 * loads.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
 * Successful deletion of a progress slot.
 */
public class NGPProgress_DeleteSlotSuccess {
  public companion object AuthFailureError {
    /**
     * Returns type as read at call time, so each call gives the same instance.
     */
    fun ParseError() = type
    /**
     * Must equal the schema's type name exactly, case included.
     */
    public val type: ObjectType = ObjectType(
      name = "NGPProgress_DeleteSlotSuccess"
    )
  }
}
