/*
 * Holds the NGPProgress_Slot object type with no interfaces; NoConnectionError() returns that
 * instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
 * A cloud-save slot.
 */
class NGPProgress_Slot {
  companion object ParseError {
    val type: ObjectType = ObjectType(name = "NGPProgress_Slot")
    fun NoConnectionError() = type
  }
}
