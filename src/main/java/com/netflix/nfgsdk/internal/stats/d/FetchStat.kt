/*
 * Turns one GetAggregatedStatValue response into a public AggregatedStatResult, choosing the
 * status from whichever outcome branch is present.
 */
package com.netflix.nfgsdk.internal.stats.d

import com.netflix.android.api.stats.AggregatedStat
import com.netflix.android.api.stats.Stats
import com.netflix.android.api.stats.StatsStatus
import com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery
import com.netflix.nfgsdk.internal.stats.StatMapper

/**
 * Reads the stat's aggregated value with GetAggregatedStatValue. An unknown stat gives
 * ERROR_UNKNOWN_STAT, a stat with no value yet OK with no aggregated stat. A failed request throws.
 */
internal suspend fun fetchStat(statName: String, request: AggregatedStatRequest): Stats.AggregatedStatResult {
    val outcome = request.userAgent().getGraphQLRepository().query(GetAggregatedStatValueQuery(statName))
        .dataAssertNoErrors.ngpStat_aggregatedStatValue?.aggregatedStatOutcome
    val success = outcome?.onNGPStat_StatValueSuccess
    // The branches are checked in order, success first, so a missing outcome or an unrecognized
    // branch falls through to ERROR_UNKNOWN.
    return when {
        // The value is cast to Number and narrowed to Long, so a value of 12.7 becomes 12, while a
        // non-numeric value throws a ClassCastException.
        success != null -> StatMapper.aggregatedResult(
            StatsStatus.OK,
            AggregatedStat(success.statDefinitionName, (success.aggregatedStatValue as Number).toLong())
        )
        outcome?.onNGPStat_StatValueNotFoundError != null -> StatMapper.aggregatedResult(StatsStatus.OK)
        outcome?.onNGPStat_UnknownStatDefinitionError != null -> StatMapper.aggregatedResult(StatsStatus.ERROR_UNKNOWN_STAT)
        else -> StatMapper.aggregatedResult(StatsStatus.ERROR_UNKNOWN)
    }
}
