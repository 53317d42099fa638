/*
 * Wraps the stats DAO: stats are stored as they are submitted, listed by profile, handed out in
 * batches and deleted once done. getStatsToSend is the only call that writes the rows it reads,
 * raising each one's retry count and setting its first sync time before returning it.
 */
package com.netflix.nfgsdk.internal.stats.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.netflix.nfgsdk.internal.stats.StatMapper
import com.netflix.nfgsdk.internal.stats.a.StatsReporter

/**
 * Stats submitted per profile, kept until they are sent. Every call reads or writes the database, so
 * none may run on the main thread.
 */
internal class StatsDb(context: Context, private val statsCl: StatsReporter) {

    private val dao: StatsDao =
        StatsDaoImpl(Room.databaseBuilder(context, StatsDatabase::class.java, "stats_db").build())

    fun insertOrUpdate(stat: Stat) = dao.insert(stat)

    /** Returns the number of rows removed: 0 when the stat was not stored. */
    fun deleteStat(stat: Stat): Int = dao.delete(stat)

    /**
     * The same delete as deleteStat, with its row count thrown away.
     */
    fun dropStat(stat: Stat) {
        dao.delete(stat)
    }

    fun deleteStats(stats: List<Stat>) = dao.deleteList(stats)

    fun getUniqueProfiles(): List<String> = dao.getDistinctProfileGuids()

    fun getStats(profileGuid: String): List<Stat> = dao.getAllForProfile(profileGuid)

    /**
     * The next batch of the profile's stats, oldest first, after logging a summary of the database.
     * Each stat handed out counts one more retry; the first sets its first sync time.
     */
    fun getStatsToSend(profileGuid: String): List<Stat> {
        statsCl.summarizeStats(dao.getAll())
        // Each row is updated before the list returns, so a batch that is never sent still counts
        // its retry. For example, a stat at retries 2 with first sync 0 is returned, and stored,
        // as retries 3 with first sync set to now.
        return dao.getForProfile(profileGuid, BATCH_SIZE).map {
            val firstSync = if (it.firstSyncTimestamp == 0L) StatMapper.now() else it.firstSyncTimestamp
            it.copy(retries = it.retries + 1, firstSyncTimestamp = firstSync).also { sent ->
                dao.updateRetries(sent.requestUuid, sent.retries, sent.firstSyncTimestamp)
            }
        }
    }

    companion object {
        private const val BATCH_SIZE = 25
    }
}

/**
 * The Room database of stats_table; Room.databaseBuilder loads StatsDatabase_Impl.
 */
internal abstract class StatsDatabase : RoomDatabase()
