/*
 * Provides the Apollo ObjectType descriptor for the NGPAchievement_MarkAsReadSuccess schema type.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class MarkAsReadSuccessType {
  companion object {
    val type: ObjectType = ObjectType(name = "NGPAchievement_MarkAsReadSuccess")
  }
}
