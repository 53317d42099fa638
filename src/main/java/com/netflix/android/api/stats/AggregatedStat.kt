package com.netflix.android.api.stats

/**
 * The value the server aggregated from all values submitted for a stat.
 */
class AggregatedStat(val name: String, val value: Long)
