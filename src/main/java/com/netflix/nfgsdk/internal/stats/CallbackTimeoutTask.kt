/*
 * Runs on the stats manager's shared Timer once a submitStatNow request is overdue, and finishes
 * that request's still-queued stat with ERROR_TIMED_OUT.
 */
package com.netflix.nfgsdk.internal.stats

import com.netflix.android.api.stats.StatsStatus
import com.netflix.mediaclient.Log
import java.util.TimerTask

private const val TAG = "nf_stats"

internal class CallbackTimeoutTask(private val statsManager: StatsManager, private val requestUuid: String) : TimerTask() {
    override fun run() {
        Log.d(TAG, "Callback timer timed out")
        val queuedCallbacks = statsManager.queuedCallbacks
        val queuedCallback = queuedCallbacks[requestUuid]
        // No entry means the stat was already finished or its callbacks were cleared, so a late
        // timeout does nothing.
        if (queuedCallback != null) {
            statsManager.finishSubmitStat(StatsStatus.ERROR_TIMED_OUT, queuedCallback.stat)
        }
    }
}
