/*
 * Declares the logging events the stats code reports, covering the life of a submitted stat, the
 * life of an aggregated read by name, errors with their cause, and summaries of stat lists.
 */
package com.netflix.nfgsdk.internal.stats.a

import com.netflix.android.api.stats.StatsStatus
import com.netflix.nfgsdk.internal.stats.db.Stat

/**
 * Client-logging events of the stats component, implemented by StatsEventReporter.
 */
internal interface StatsReporter {
    fun submitStat(stat: Stat, immediate: Boolean)

    fun completeStat(stat: Stat, status: String, immediate: Boolean)

    fun reportError(status: StatsStatus, exception: Throwable)

    fun startAggregatedStat(statName: String)

    fun completeAggregatedStat(statName: String, status: String)

    fun summarizeStats(stats: List<Stat>)
}
