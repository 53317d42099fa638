/*
 * Provides the Apollo ObjectType descriptor for the NGPAchievement_Definition schema type as a
 * companion singleton.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class AchievementDefinitionType {
  companion object {
    val type: ObjectType = ObjectType(name = "NGPAchievement_Definition")
  }
}
