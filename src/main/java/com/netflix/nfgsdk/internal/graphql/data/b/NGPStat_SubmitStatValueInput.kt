/*
 * Carries a stat name, its value and an idempotentKey for a stat submission.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

/**
 * statValue is typed Any, so this class places no limit on it; data-class equality compares it
 * with its own equals.
 */
data class NGPStat_SubmitStatValueInput(
  val statDefinitionName: String,
  val statValue: Any,
  val idempotentKey: String
) {
  /**
   * toString reports the GraphQL input name NGPStat_SubmitStatValueInput rather than the class
   * name.
   */
  override fun toString(): String =
    "NGPStat_SubmitStatValueInput(statDefinitionName=$statDefinitionName, statValue=$statValue, idempotentKey=$idempotentKey)"
}
