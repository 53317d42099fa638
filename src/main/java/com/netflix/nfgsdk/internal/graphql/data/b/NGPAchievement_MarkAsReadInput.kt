/*
 * Carries achievementName and idempotentKey. The data class derives equals and hashCode from both
 * fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

data class NGPAchievement_MarkAsReadInput(
  val achievementName: String,
  val idempotentKey: String
) {
  override fun toString(): String =
    "NGPAchievement_MarkAsReadInput(achievementName=$achievementName, idempotentKey=$idempotentKey)"
}
