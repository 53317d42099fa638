/*
 * Defines a TimerTask that answers a pending aggregated-stat callback with a timeout. The weak
 * reference both holds the callback and marks whether it is still waiting.
 */
package com.netflix.nfgsdk.internal.stats

import com.netflix.android.api.stats.Stats
import com.netflix.android.api.stats.StatsStatus
import com.netflix.mediaclient.Log
import java.lang.ref.WeakReference
import java.util.TimerTask
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

private const val TAG = "nf_stats"

/**
 * Runs on the Timer thread. If the aggregated stat has not been delivered (the reference is still
 * set), the callback gets ERROR_TIMED_OUT on the main thread and the reference is cleared, so the
 * late result is not delivered.
 */
internal class AggregatedStatTimeoutTask(
    private val callback: WeakReference<Stats.AggregatedStatCallback>,
    private val statsManager: StatsManager,
    private val statName: String
) : TimerTask() {
    override fun run() {
        // Returns quietly when the reference is empty, whether it was cleared or its callback was
        // garbage-collected, since a weak reference cannot tell the two cases apart.
        val waiting = callback.get() ?: return
        callback.clear()
        Log.d(TAG, "getAggregatedStat($statName) timed out")
        val result = StatMapper.aggregatedResult(StatsStatus.ERROR_TIMED_OUT)
        MainScope().launch { waiting.notifyAggregatedStat(result) }
    }
}
