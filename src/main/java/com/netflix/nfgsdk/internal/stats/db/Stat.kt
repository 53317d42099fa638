/*
 * Room maps each row of stats_table to a Stat. The profile and first-sync columns are renamed
 * through ColumnInfo, and every getter name is pinned through JvmName. retries and
 * firstSyncTimestamp start at 0 for a new submission. The accessor functions each return one field
 * unchanged: the timestamp, name, value, uuid, retry count or first-sync time.
 */
package com.netflix.nfgsdk.internal.stats.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A submitted stat kept in stats_table until it is sent. Its requestUuid is the row's unique_key.
 */
@Entity(tableName = "stats_table")
data class Stat(
    @PrimaryKey @ColumnInfo(name = "unique_key") @get:JvmName("uniqueKey") val requestUuid: String,
    @ColumnInfo(name = "profile_guid") @get:JvmName("profileGuid") val profileGuid: String,
    @get:JvmName("name") val name: String,
    @get:JvmName("value") val value: Long,
    @get:JvmName("timestamp") val timestamp: Long,
    @get:JvmName("retries") val retries: Int = 0,
    @ColumnInfo(name = "first_sync_timestamp") @get:JvmName("firstSyncTimestamp") val firstSyncTimestamp: Long = 0
) {
    fun values(): Long = timestamp
    fun NetworkError(): String = name
    fun JSONException(): Long = value
    fun ParseError(): String = requestUuid
    fun Request(): Int = retries
    fun AuthFailureError(): Long = firstSyncTimestamp
}
