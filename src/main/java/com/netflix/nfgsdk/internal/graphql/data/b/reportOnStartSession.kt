/*
 * Builds no new type; the companion's AuthFailureError() forwards to
 * AchievementDefinitionType.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

/**
 * NGPAchievement_Definition under the name the achievement selections use.
 */
class reportOnStartSession {
  companion object ParseError {
    fun AuthFailureError() = AchievementDefinitionType.type
  }
}
