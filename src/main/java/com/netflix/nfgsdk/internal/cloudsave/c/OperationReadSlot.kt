/*
 * Reads one slot for the calling profile. Online, readSlot runs the pending sync for this slot and
 * reads the server copy through SlotReader. It stores that copy as the REMOTE row, or passes the
 * REMOTE ordinal when no payload came back, and then resolves the status from the slot's local and
 * REMOTE rows. Offline, it goes straight to that resolution. buildResult applies the profile
 * check, reports the read through cloudSaveCl, and returns either a conflict holding both copies
 * or the single winning copy.
 */
package com.netflix.nfgsdk.internal.cloudsave.c

import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.android.api.cloudsave.ExtendedSlotInfo
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class OperationReadSlot(
    private val callerGuid: String,
    private val reqSlotId: String,
    private val userAgent: UserAgent,
    private val netflixSdk: com.netflix.nfgsdk.internal.NfSdkManager,
    private val databaseManager: com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager,
    private val cloudSaveCl: com.netflix.nfgsdk.internal.cloudsave.d.CloudSaveCl,
) {


    /**
     * Runs on Dispatchers.IO. Any Exception from the read is turned into a result with an error
     * status and is never rethrown.
     */
    suspend fun readSlot(): CloudSave.ReadSlotResult = withContext(Dispatchers.IO) {
        logRead()
        // When this check holds, the remote read is skipped and the result is resolved from local
        // state alone, starting from OK.
        if (CloudSaveUtils.isOffline(netflixSdk.gameAppContext.JSONException())) {
            // Starts from OK with no identifier; resolveStatus can still turn this into
            // SLOT_CONFLICT or ERROR_UNKNOWN_SLOT_ID, depending on the stored rows.
            return@withContext resolveStatus(
                CloudSaveStatus.OK,
                null
            ).also { CloudSaveUtils.logSlots(callerGuid, databaseManager) }
        }

        return@withContext try {
            // This call must finish before checkRemote runs. If it throws, the remote check never
            // happens.
            PendingSync(callerGuid, userAgent, netflixSdk, databaseManager, cloudSaveCl).ParseError(reqSlotId)
            checkRemote()
        } catch (e: Exception) {
            handleException(e)
        }
    }

    private suspend fun checkRemote(): CloudSave.ReadSlotResult {
        // The answer is a MutateSlotResponse read through the extension getters: NoConnectionError
        // is the status, JSONException the payload and AuthFailureError the error description.
        val remoteAware = com.netflix.nfgsdk.internal.cloudsave.b.SlotReader(reqSlotId, userAgent).read()
        // If this check passes on the remote status, nothing is written locally. Otherwise the
        // remote data is stored, or, if there is none, a REMOTE marker is recorded.
        if (CloudSaveUtils.isNetworkError(remoteAware.NoConnectionError())) {
            // continue
        } else if (remoteAware.JSONException() != null) {
            // remoteSlot copies the answer's ids, payload and timestamp into a REMOTE row for this
            // profile.
            databaseManager.AuthFailureError(CloudSaveUtils.remoteSlot(callerGuid, remoteAware))
        } else {
            databaseManager.AuthFailureError(
                callerGuid,
                reqSlotId,
                com.netflix.nfgsdk.internal.cloudsave.db.SlotState.REMOTE.ordinal
            )
        }

        val status = remoteAware.NoConnectionError()
        // The server's error description is what the result reports as its identifier.
        val identifier = remoteAware.AuthFailureError()

        return resolveStatus(status, identifier).also {
            CloudSaveUtils.logSlots(callerGuid, databaseManager)
        }
    }

    private suspend fun resolveStatus(
        status: CloudSaveStatus,
        identifier: String?
    ): CloudSave.ReadSlotResult {
        // The local side is the CONFLICT row when one exists, otherwise the LOCAL row.
        val cloudSla = CloudSaveUtils.loadSlots(callerGuid, reqSlotId, databaseManager)
        // Both slots present counts as a conflict. The checks below run afterwards and can still
        // override it.
        var resolvedStatus = if (cloudSla.local != null &&
            cloudSla.remote != null
        ) {
            CloudSaveStatus.SLOT_CONFLICT
        } else {
            status
        }
        // This reads the network state again rather than reusing the check made in readSlot.
        if (CloudSaveUtils.isOffline(
                netflixSdk.gameAppContext.JSONException()
            ) && cloudSla.local == null && cloudSla.remote == null
        ) {
            resolvedStatus = CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID
        }
        // A local slot without content is reported as an unknown slot id, even when the
        // slots conflict.
        if (cloudSla.local != null && cloudSla.local?.content == null) {
            // Example: a LOCAL delete marker with null content plus a REMOTE row first give
            // SLOT_CONFLICT, then end as ERROR_UNKNOWN_SLOT_ID here.
            resolvedStatus = CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID
        } else if (CloudSaveUtils.isNetworkError(status) && (cloudSla.local != null || cloudSla.remote != null)) {
            // This tests the incoming status, not resolvedStatus. Example: ERROR_NETWORK with both
            // rows holding content goes from SLOT_CONFLICT to OK, and buildResult still returns
            // both copies as a conflict.
            resolvedStatus = CloudSaveStatus.OK
        }
        return buildResult(
            resolvedStatus,
            cloudSla,
            identifier
        )
    }

    private fun buildResult(
        status: CloudSaveStatus,
        cloudSla: com.netflix.nfgsdk.internal.cloudsave.db.SlotPair,
        identifier: String?
    ): CloudSave.ReadSlotResult {
        var status = status
        var cloudSla = cloudSla
        // The profile may have changed while the read was running. If so, the slot data is dropped
        // so that none of it is returned under another profile, and this also applies to the
        // exception path.
        if (callerGuid != userAgent.currentProfileGuid) {
            status = CloudSaveStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH
            cloudSla = com.netflix.nfgsdk.internal.cloudsave.db.SlotPair(null, null)
        }

        CloudSaveUtils.logSlotPair(TAG, status, cloudSla)

        val readId = CloudSaveReadType.readId
        // The reported snapshot id and content prefer the REMOTE row and fall back to the local
        // one.
        val localIdentifier =
            cloudSla.remote?.lastSnapshotId ?: cloudSla.local?.lastSnapshotId
        val localParseError = cloudSla.remote?.content ?: cloudSla.local?.content

        // Logged after the profile override, so the final status and slot data are recorded.
        cloudSaveCl.NoConnectionError(
            readId,
            reqSlotId,
            localIdentifier,
            status.name,
            localParseError
        )

        // Both slots present: report the conflict with its resolution.
        if (cloudSla.local != null && cloudSla.remote != null) {
            // The main info is empty here, and the game gets both copies through slotConflict. The
            // status is whatever resolveStatus chose, which can be OK.
            return CloudSave.ReadSlotResult(
                ExtendedSlotInfo(null, null),
                status,
                CloudSaveUtils.slotConflict(cloudSla),
                identifier
            )
        }
        // Use the first slot unless it is absent or flagged; otherwise fall back to the other one.
        val latestVersion = if (cloudSla.local?.isLocalOnly() != false) {
            cloudSla.remote
        } else {
            cloudSla.local
        }
        return CloudSave.ReadSlotResult(
            ExtendedSlotInfo(
                latestVersion?.remoteTimestamp,
                latestVersion?.content,
            ),
            status,
            null,
            identifier
        )
    }

    /**
     * Runs before any sync or network call, so the logged rows show the state at the start of the
     * read.
     */
    private suspend fun logRead() {
        Log.debug(
            TAG,
            "$callerGuid, slotId: $reqSlotId"
        )
        CloudSaveUtils.logSlots(callerGuid, databaseManager)
    }

    private fun handleException(e: Exception): CloudSave.ReadSlotResult {
        val status = CloudSaveUtils.statusOf(e)
        CloudSaveUtils.logError(e.message, status, cloudSaveCl.NoConnectionError(), e)
        // Failures carry no slot data and no identifier, but they still go through the profile
        // check.
        return buildResult(status, com.netflix.nfgsdk.internal.cloudsave.db.SlotPair(null, null), null)
    }

    companion object {
        private const val TAG = "nf_cloudsave_OperationReadSlot"
    }
}
