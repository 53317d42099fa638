/*
 * Provides a blocking entry point for reading one aggregated stat. fetch runs fetchStat under
 * runBlocking, so the calling thread waits until the query finishes.
 */
package com.netflix.nfgsdk.internal.stats.d

import com.netflix.android.api.stats.Stats
import com.netflix.mediaclient.service.user.UserAgent

import kotlinx.coroutines.runBlocking

class AggregatedStatRequest(private val userAgent: UserAgent) {
    fun userAgent(): UserAgent = userAgent

    @Throws(InterruptedException::class)
    fun fetch(statName: String): Stats.AggregatedStatResult = runBlocking {
        fetchStat(statName, this@AggregatedStatRequest)
    }
}
