/*
 * Defines the NGPProgress_SlotOutcome union with NGPProgress_Slot.type and
 * NGPProgress_ValidationError.validationErrorType as its members, and NetworkError() returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

/**
 * The result of reading a slot.
 */
class addStringToJson {
  companion object JSONException {
    val type: UnionType = UnionType("NGPProgress_SlotOutcome", NGPProgress_Slot.type, NGPProgress_ValidationError.validationErrorType)
    fun NetworkError() = type
  }
}
