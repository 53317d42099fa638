package com.netflix.nfgsdk.internal.graphql.data.b

data class cancelSession(
  val achievementName: String,
  val idempotentKey: String
) {
  /**
   * toString reports the GraphQL input name NGPAchievement_MarkAsReadInput, not the class name.
   */
  override fun toString(): String =
    "NGPAchievement_MarkAsReadInput(achievementName=$achievementName, idempotentKey=$idempotentKey)"
}
