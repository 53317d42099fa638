/*
 * type() returns addContextType.type, so both names share one type object.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

/**
 * NGPProfileSwitchOutcome under the name the profile-switch selections use.
 */
class ProfileSwitchType {
  companion object {
    fun type() = addContextType.type
  }
}
