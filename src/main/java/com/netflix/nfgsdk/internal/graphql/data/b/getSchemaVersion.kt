/*
 * Keeps the ObjectType named NGPProfileSwitchSuccess in a companion value so other code can refer
 * to it.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
 * A profile switch that succeeded.
 */
class getSchemaVersion {
  companion object {
    val type: ObjectType = ObjectType(name = "NGPProfileSwitchSuccess")
  }
}
