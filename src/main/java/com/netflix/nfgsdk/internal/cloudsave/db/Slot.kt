/*
 * Room entity storing a cloud-save slot's content and sync metadata, keyed by profile, slot id and
 * state.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

import androidx.room.Entity

/**
 * At most one row per profileGuid, slotId and state.
 */
@Entity(primaryKeys = ["profileGuid", "slotId", "state"])
internal data class Slot(
    val profileGuid: String,
    val slotId: String,
    val content: String?,
    val state: Int,
    val lastSnapshotId: String?,
    val requestUuid: String?,
    val remoteTimestamp: String?
) {

    /**
     * A LOCAL row that holds content returns false.
     */
    fun isLocalOnly(): Boolean = state == SlotState.LOCAL.ordinal && content == null
}
