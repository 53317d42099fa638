/*
 * Translates stats lifecycle calls into analytics events and logs each one through
 * Logger.logEvent. Submit calls map to submitStatNow or submitStat depending on immediate, and
 * aggregated fetches map to fetchAggregatedStat. Failures become an ErrorOccurred of type statsApi
 * carrying the status name, its numeric value and the stack trace. summarizeStats packs up to 50
 * stored stats into one SummarizeStatDB event.
 */
package com.netflix.nfgsdk.internal.stats.a

import com.netflix.android.api.stats.StatsStatus
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.StatEventCompleted
import com.netflix.cl.model.event.discrete.game.StatEventStarted
import com.netflix.cl.model.event.discrete.game.SummarizeStatDB
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.StatDbRecord
import com.netflix.cl.model.game.StatItem
import com.netflix.cl.model.game.StatsService
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.i.SessionAgent
import com.netflix.nfgsdk.internal.stats.StatMapper
import com.netflix.nfgsdk.internal.stats.db.Stat

/**
 * Every event carries sink?.getClientSessionId(), so a null sink gives each event a null client session id.
 */
internal class StatsEventReporter(
    private val sink: SessionAgent?
) : StatsReporter {

    override fun submitStat(stat: Stat, immediate: Boolean) {
        val event = StatEventStarted(
            StatMapper.toClStatItem(stat),
            if (immediate) StatsService.submitStatNow else StatsService.submitStat,
            sink?.getClientSessionId())
        Logger.logEvent(event)
    }

    override fun completeStat(stat: Stat, status: String, immediate: Boolean) {
        // stat.Request() is widened to Long for the event, and the same immediate flag picks the
        // service as in submitStat.
        val event = StatEventCompleted(
            StatMapper.toClStatItem(stat),
            if (immediate) StatsService.submitStatNow else StatsService.submitStat,
            stat.Request().toLong(),
            status,
            sink?.getClientSessionId())
        Logger.logEvent(event)
    }


    override fun reportError(status: StatsStatus, exception: Throwable) {
        // The error code is status.value as a string; the message and last detail field are left
        // null.
        val event = ErrorOccurred(
            ErrorType.statsApi,
            ErrorDetails(
                status.name,
                (status.value).toString(),
                null,
                Log.stackTraceOf(exception),
                null),
            sink?.getClientSessionId())
        Logger.logEvent(event)
    }

    override fun startAggregatedStat(statName: String) {
        // No stored Stat exists for an aggregated fetch, so the item carries only the name, a null
        // value and an empty string.
        val event = StatEventStarted(
            StatItem(statName, null, ""),
            StatsService.fetchAggregatedStat,
            sink?.getClientSessionId())
        Logger.logEvent(event)
    }

    override fun completeAggregatedStat(statName: String, status: String) {
        // Passes 0L where completeStat passes stat.Request(), since there is no stored stat to
        // read it from.
        val event = StatEventCompleted(
            StatItem(statName, null, ""),
            StatsService.fetchAggregatedStat,
            0L,
            status,
            sink?.getClientSessionId())
        Logger.logEvent(event)
    }

    override fun summarizeStats(stats: List<Stat>) {
        // take(50) caps the payload: with 120 stats only the first 50 in list order are reported,
        // and an empty list still logs an event with an empty array.
        val records = stats.take(50).map { stat ->
            StatDbRecord(
                stat.values().toString(),
                StatItem(
                    stat.NetworkError(),
                    stat.ParseError(),
                    stat.JSONException().toString()),
                stat.AuthFailureError(),
                stat.Request().toLong())
        }.toTypedArray()

        Logger.logEvent(SummarizeStatDB(
            records,
            sink?.getClientSessionId()))
    }
}
