/*
 * Declares the stats_table operations: inserting and removing rows, recording retry bookkeeping by
 * unique key, and reading rows by profile, with or without a limit, or across all profiles.
 */
package com.netflix.nfgsdk.internal.stats.db

/**
 * DAO of stats_table, implemented by StatsDaoImpl.
 */
interface StatsDao {
    fun insert(stat: Stat)

    fun delete(stat: Stat): Int

    fun deleteList(stats: List<Stat>)

    fun updateRetries(uniqueKey: String, retries: Int, firstSyncTimestamp: Long)

    fun getAllForProfile(profileGuid: String): List<Stat>

    fun getForProfile(guid: String, limit: Int): List<Stat>

    fun getDistinctProfileGuids(): List<String>

    fun getAll(): List<Stat>
}
