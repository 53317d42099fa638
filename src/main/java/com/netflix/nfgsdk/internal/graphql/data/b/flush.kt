package com.netflix.nfgsdk.internal.graphql.data.b

/**
 * Input for unlocking an achievement.
 */
public data class flush(
  public val achievementName: String,
  public val idempotentKey: String
) {
  /**
   * Shows the schema input name rather than the class name in output.
   */
  override fun toString(): String =
    "NGPAchievement_UnlockInput(achievementName=$achievementName, idempotentKey=$idempotentKey)"
}
