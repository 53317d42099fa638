package com.netflix.nfgsdk.internal.graphql.data.b

/**
 * NGPProgress_SaveSlotSuccess under the name the save-slot callers use.
 */
class Data {
  companion object NoConnectionError {
    fun NetworkError() = NGPProgress_SaveSlotSuccess.type
    val type get() = NGPProgress_SaveSlotSuccess.type
  }
}
