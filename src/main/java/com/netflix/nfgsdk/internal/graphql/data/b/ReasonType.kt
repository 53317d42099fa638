/*
 * type() returns ContextType.type and defines no type of its own.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

/**
 * NGPProfileSwitchFailureReason under the name the profile-switch selections use.
 */
class ReasonType {
  companion object {
    fun type() = ContextType.type
  }
}
