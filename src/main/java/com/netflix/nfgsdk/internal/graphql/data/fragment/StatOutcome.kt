/*
 * Holds the result of submitting a stat. __typename names the concrete result type, and each
 * nullable member carries the fields of one type-specific fragment. Success carries the stat name
 * plus the submitted and aggregated values as untyped values, while each error type carries only
 * its type name.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

public data class StatOutcome(
  public val __typename: String,
  public val onNGPStat_SubmitStatValueSuccess: OnNGPStat_SubmitStatValueSuccess?,
  public val onNGPStat_UnknownStatDefinitionError: OnNGPStat_UnknownStatDefinitionError?,
  public val onNGPStat_ArchivedStatDefinitionError: OnNGPStat_ArchivedStatDefinitionError?,
) : Fragment.Data {
  public data class OnNGPStat_SubmitStatValueSuccess(
    public val statDefinitionName: String,
    public val statValue: Any,
    public val aggregatedStatValue: Any,
  )

  public data class OnNGPStat_UnknownStatDefinitionError(
    public val __typename: String,
  )

  public data class OnNGPStat_ArchivedStatDefinitionError(
    public val __typename: String,
  )
}
