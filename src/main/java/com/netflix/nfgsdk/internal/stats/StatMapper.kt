/*
 * Static helpers that turn stored Stat records into API StatItem values and into submit or
 * aggregated result wrappers, and turn incoming StatItems into new Stat rows. New rows are stamped
 * with a random id and now(). isNotExpired checks stat.values() against now() plus timeout on that
 * same clock.
 */
package com.netflix.nfgsdk.internal.stats

import android.os.SystemClock
import com.netflix.android.api.stats.AggregatedStat
import com.netflix.android.api.stats.StatItem
import com.netflix.android.api.stats.Stats
import com.netflix.android.api.stats.StatsStatus
import com.netflix.nfgsdk.internal.stats.db.Stat
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Takes care of mapping/converting data types.
 */
internal class StatMapper {

    companion object {

        /**
         * elapsedRealtime counts milliseconds since boot, including deep sleep; wall-clock changes
         * do not affect it, but it restarts from zero on reboot.
         */
        fun now(): Long = SystemClock.elapsedRealtime()
        fun randomId(): String = UUID.randomUUID().toString()

        // A stat is still valid while it has no timestamp or was created less than [timeout] ago.
        fun isNotExpired(stat: Stat): Boolean = stat.values() == 0L || now() < stat.values() + timeout

        /**
         * Six hours is 21,600,000 ms, so a stat whose values() is 1,000,000 is still valid at
         * now() = 20,000,000, since that is less than 22,600,000.
         */
        val timeout: Long = TimeUnit.HOURS.toMillis(6L)

        /**
         * Every stat gets the same status and no aggregated stat; output keeps input order and
         * size, and an empty list gives an empty list.
         */
        fun submitAll(status: StatsStatus, statsList: List<Stat>): List<Stats.SubmitStatResult> =
            statsList.map { submitResult(status, toStatItem(it)) }

        fun toStatItem(stat: Stat): StatItem = StatItem(stat.NetworkError(), stat.JSONException())
        /**
         * Uses the same two fields as toStatItem plus stat.ParseError(), with stat.JSONException()
         * rendered through toString for the analytics model.
         */
        fun toClStatItem(stat: Stat): com.netflix.cl.model.game.StatItem = com.netflix.cl.model.game.StatItem(stat.NetworkError(), stat.ParseError(), stat.JSONException().toString())

        fun submitResult(status: StatsStatus, statItem: StatItem, stat: AggregatedStat? = null): Stats.SubmitStatResult =
            Stats.SubmitStatResult(status, statItem, stat)

        fun submitResultForStat(status: StatsStatus, stat: Stat, aggregatedStat: AggregatedStat?): Stats.SubmitStatResult =
            Stats.SubmitStatResult(status, toStatItem(stat), aggregatedStat)

        fun aggregatedResult(status: StatsStatus, stat: AggregatedStat? = null): Stats.AggregatedStatResult =
            Stats.AggregatedStatResult(status, stat)

        /**
         * Each call makes a new random UUID id, so converting the same StatItem twice yields two
         * distinct rows.
         */
        fun toStat(statItem: StatItem, profileGuid: String): Stat = Stat(
            randomId(),
            profileGuid,
            statItem.name,
            statItem.value,
            now()
        )
    }
}
