/*
 * Offers two ways to submit a stat. submitStat takes no callback, while the callback of
 * submitStatNow gets the submitted item back with the status and the aggregate. getAggregatedStat
 * reads an aggregate by the stat's name.
 */
package com.netflix.android.api.stats

/**
 * Stats component: submits stat values and reads aggregated ones.
 */
interface Stats {
    fun submitStat(statItem: StatItem)

    fun submitStatNow(statItem: StatItem, callback: SubmitStatCallback)

    fun getAggregatedStat(statName: String, callback: AggregatedStatCallback)

    /**
     * [aggregatedStat] is set only when the server accepted the value.
     */
    data class SubmitStatResult(
        val status: StatsStatus,
        val statItem: StatItem,
        val aggregatedStat: AggregatedStat?
    )

    class AggregatedStatResult(val status: StatsStatus, val aggregatedStat: AggregatedStat?)

    fun interface SubmitStatCallback {
        fun notifySubmitStat(result: SubmitStatResult)
    }

    fun interface AggregatedStatCallback {
        fun notifyAggregatedStat(result: AggregatedStatResult)
    }
}
