/*
 * Carries achievementName and idempotentKey for an unlock. The data class derives equals and
 * hashCode from both, and toString prints them as given.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

/**
 * Input for unlocking an achievement.
 */
public data class NGPAchievement_UnlockInput(
  public val achievementName: String,
  public val idempotentKey: String
) {
  override fun toString(): String =
    "NGPAchievement_UnlockInput(achievementName=$achievementName, idempotentKey=$idempotentKey)"
}
