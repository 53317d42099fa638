/*
 * Models one aggregated stat outcome as Apollo fragment data: __typename names the concrete result
 * type, and each nullable property holds the fields of one possible outcome type.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

/**
 * Encapsulates the outcome type for an aggregated stat request
 */
data class AggregatedStatOutcome(
  public val __typename: String,
  public val onNGPStat_StatValueSuccess: OnNGPStat_StatValueSuccess?,
  public val onNGPStat_UnknownStatDefinitionError: OnNGPStat_UnknownStatDefinitionError?,
  public val onNGPStat_StatValueNotFoundError: OnNGPStat_StatValueNotFoundError?,
) : com.apollographql.apollo3.api.Fragment.Data {
  /**
   * aggregatedStatValue is typed Any, so readers must test its runtime type.
   */
  public data class OnNGPStat_StatValueSuccess(
    public val statDefinitionName: String,
    public val aggregatedStatValue: Any,
  )

  public data class OnNGPStat_UnknownStatDefinitionError(
    public val __typename: String,
  )

  public data class OnNGPStat_StatValueNotFoundError(
    public val __typename: String,
  )
}
