/*
 * Holds a compiled object type named NGPProfileSwitchError with no interfaces, built once together
 * with its companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
 * The third member of NGPProfileSwitchOutcome; the ProfileSwitch document selects no field of it.
 */
class CommandValue {
  companion object {
    val type: ObjectType = ObjectType(name = "NGPProfileSwitchError")
  }
}
