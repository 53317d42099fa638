/*
 * Deletes a slot for the calling profile. AuthFailureError() first stores a marker row. Offline,
 * it answers OK at once; otherwise it sends the delete through the two-argument overload, which
 * clears the request's rows and then writes what the answer needs. On conflict that is a CONFLICT
 * copy and a REMOTE row; on success or an unknown slot id it is a call with the REMOTE ordinal.
 * The final status is replaced if the profile changed in the meantime.
 */
package com.netflix.nfgsdk.internal.cloudsave.c

import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.d.CloudSaveCl
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState as SlotSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Deletes a slot: a LOCAL row without content marks the delete until the server has taken it.
 */
internal class OperationDeleteSlot(
    private val callerGuid: String,
    private val reqSlotId: String,
    private val userAgent: UserAgent,
    private val netflixSdk: com.netflix.nfgsdk.internal.NfSdkManager,
    private val databaseManager: DatabaseManager,
    private val cloudSaveCl: CloudSaveCl
) {
    suspend fun AuthFailureError(): CloudSave.DeleteSlotResult = withContext(Dispatchers.IO) {
        var message: String? = null
        val status = try {
            // The overload reuses this fresh request id as the server request id, so the answer's
            // requestUuid matches this row.
            val marker = Slot(callerGuid, reqSlotId, null, SlotSource.LOCAL.ordinal, null, CloudSaveUtils.newRequestId(), null)
            databaseManager.AuthFailureError(marker)
            // Offline, nothing is sent, and the caller gets OK with a null message.
            if (CloudSaveUtils.isOffline(netflixSdk.gameAppContext.JSONException())) CloudSaveStatus.OK
            else AuthFailureError(TAG, marker).also { message = it.errorDescription }.status
        } catch (e: Exception) {
            // Any exception, including one from storing the marker, becomes a status. message
            // stays null whenever the failure comes before the overload returns.
            CloudSaveUtils.statusOf(e).also { CloudSaveUtils.logError(e.message, it, cloudSaveCl.NoConnectionError(), e) }
        }
        CloudSaveUtils.logSlots(callerGuid, databaseManager)
        CloudSave.DeleteSlotResult(CloudSaveUtils.statusForCaller(status, reqSlotId, callerGuid, userAgent.currentProfileGuid), message)
    }

    /** Sends the delete of the marker [slot] and keeps the rows the answer leaves. */
    suspend fun AuthFailureError(tag: String, slot: Slot): com.netflix.nfgsdk.internal.cloudsave.b.MutateSlotResponse {
        val snapshotId = databaseManager.JSONException(callerGuid, reqSlotId, SlotSource.REMOTE.ordinal)
        val response = com.netflix.nfgsdk.internal.cloudsave.b.DeleteSlotRequest(
            reqSlotId, snapshotId, slot.requestUuid ?: CloudSaveUtils.newRequestId(), userAgent, callerGuid
        ).send()
        Log.debug(tag, "delete slotId: $reqSlotId, status: ${response.status}")
        // offline: the marker stays for the next sync
        if (response.status == CloudSaveStatus.ERROR_NETWORK) return response
        // as in the save path, the request's rows go before the conflict copy and REMOTE row, which carry its id
        databaseManager.JSONException(callerGuid, reqSlotId, response.requestUuid)
        when (response.status) {
            CloudSaveStatus.SLOT_CONFLICT -> {
                // The CONFLICT copy is the marker itself, so its content is null.
                databaseManager.AuthFailureError(CloudSaveUtils.conflictSlot(callerGuid, slot))
                databaseManager.AuthFailureError(CloudSaveUtils.remoteSlot(callerGuid, response))
            }
            // Success and an unknown slot id are handled alike; every other status changes no rows
            // beyond the request-row call above.
            CloudSaveStatus.OK, CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID ->
                databaseManager.AuthFailureError(callerGuid, reqSlotId, SlotSource.REMOTE.ordinal)
            else -> {}
        }
        return response
    }

    companion object {
        private const val TAG = "nf_cloudsave_OperationDeleteSlot"
    }
}
