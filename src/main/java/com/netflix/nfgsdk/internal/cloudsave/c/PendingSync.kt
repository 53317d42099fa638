package com.netflix.nfgsdk.internal.cloudsave.c

import com.netflix.android.api.cloudsave.CloudSaveResolution
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.NfSdkManager
import com.netflix.nfgsdk.internal.cloudsave.d.CloudSaveCl
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import com.netflix.nfgsdk.internal.cloudsave.db.Slot

/**
 * Pushes the caller's slots whose stored status is LOCAL, resolving each with the local copy kept.
 */
internal class PendingSync(
    private val callerGuid: String,
    private val userAgent: UserAgent,
    private val netflixSdk: NfSdkManager,
    private val databaseManager: DatabaseManager,
    private val cloudSaveCl: CloudSaveCl
) {
    // pushes every slot of the caller that is still marked as locally changed
    suspend fun ParseError() {
        // When this check is true the method returns before reading the database, so no slot is
        // changed and a later call finds the same LOCAL rows.
        val context = netflixSdk.gameAppContext.JSONException()
        if (CloudSaveUtils.Transport.isOffline(context)) {
            Log.debug(TAG, "can't sync while offline, skipping")
            return
        }
        // Status is matched by enum ordinal, so reordering the SlotState constants changes
        // which rows match. Each game id is read again, and a null row is skipped.
        databaseManager.AuthFailureError(callerGuid, SlotState.LOCAL.ordinal)
            .takeIf { it.isNotEmpty() }
            ?.forEach { gameId ->
                databaseManager.NoConnectionError(callerGuid, gameId, SlotState.LOCAL.ordinal)
                    ?.handleSlot()
            }
    }

    /**
     * Slots for which isLocalOnly() is true take the delete path; all others are resolved.
     */
    private suspend fun Slot.handleSlot() {
        when {
            isLocalOnly() -> handlePendingDelete(this)
            else -> resolveConflict(this)
        }
    }

    /**
     * Same as syncPending, limited to one game id; does nothing when that game has no LOCAL row.
     */
    suspend fun ParseError(gameId: String) {
        val context = netflixSdk.gameAppContext.JSONException()
        if (CloudSaveUtils.Transport.isOffline(context)) {
            Log.debug(TAG, "can't sync while offline, skipping")
            return
        }
        databaseManager.NoConnectionError(callerGuid, gameId, SlotState.LOCAL.ordinal)
            ?.handleSlot()
    }

    private suspend fun resolveConflict(slot: Slot) {
        OperationResolveConflict(
            callerGuid,
            slot.slotId,
            userAgent,
            netflixSdk,
            databaseManager,
            CloudSaveResolution.KEEP_LOCAL,
            cloudSaveCl
        ).resolveConflict() // perform the resolve here
    }

    private suspend fun handlePendingDelete(slot: Slot) {
        Log.debug(TAG, "handling pending delete case")
        OperationDeleteSlot(
            callerGuid,
            slot.slotId,
            userAgent,
            netflixSdk,
            databaseManager,
            cloudSaveCl
        ).AuthFailureError(TAG, slot)
    }

    companion object {
        private const val TAG = "nf_cloudsave_syncPending"
    }

}
