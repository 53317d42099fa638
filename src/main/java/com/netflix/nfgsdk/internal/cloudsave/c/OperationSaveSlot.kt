/*
 * Saves one slot for a caller. ParseError builds a LOCAL slot from the SlotInfo and stores it
 * through the inherited database write. It then answers OK when offline, or sends the slot with
 * the inherited main handler. Every result comes through the NetworkError override, whether it is
 * built here, by SlotWriteOperation's handler or by its exception path. The override maps the
 * status for the current profile, logs a saveSlot event and attaches a conflict when a SlotPair is
 * supplied.
 */
package com.netflix.nfgsdk.internal.cloudsave.c

import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.android.api.cloudsave.SlotInfo
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class OperationSaveSlot(
    callerGuid: String,
    reqSlotId: String,
    userAgent: UserAgent,
    netflixSdk: com.netflix.nfgsdk.internal.NfSdkManager,
    databaseManager: com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager,
    private val slotInfo: SlotInfo,
    private val cloudSaveCl: com.netflix.nfgsdk.internal.cloudsave.d.CloudSaveCl,
    private val reqUuid: String = CloudSaveUtils.newRequestId()
) : SlotWriteOperation(callerGuid, reqSlotId, userAgent, netflixSdk, databaseManager) {
    /**
     * Runs on Dispatchers.IO, and every path, including a thrown Exception, ends in a
     * SaveSlotResult instead of propagating.
     */
    suspend fun ParseError(): CloudSave.SaveSlotResult = withContext(Dispatchers.IO) {
        try {
            // A slot with no data bytes fails with ERROR_VALIDATION before any slot is built or
            // sent.
            if (slotInfo.dataBytes == null) {
                return@withContext NetworkError(
                    CloudSaveStatus.ERROR_VALIDATION,
                    AuthFailureError(),
                    null,
                    null,
                    "data bytes empty"
                )
            }

            // The slot carries reqUuid, so the result and any error report share the same request
            // id.
            val slot = ParseError(slotInfo, reqUuid)
            // Stored before the offline check, so the local copy is kept even when nothing is
            // sent.
            NetworkError(slot)

            // Both branches yield a result from the override below, so the cast to SaveSlotResult
            // holds; the online branch goes through SlotWriteOperation's main handler and its
            // resolveResult.
            when {
                CloudSaveUtils.isOffline(netflixSdk.gameAppContext.applicationContext) -> {
                    // answer OK without sending the slot to the server
                    NetworkError(CloudSaveStatus.OK, AuthFailureError(), null)
                }
                else -> NetworkError(TAG, slot)
            }.also {
                // Runs after either branch, so it also runs on the local OK path.
                CloudSaveUtils.logSlots(NetworkError(), JSONException())
            } as CloudSave.SaveSlotResult
        } catch (exception: Exception) {
            // SlotWriteOperation's exception path also builds its result through the override
            // below; the request id goes in as content and the client session id as the snapshot
            // id that is only logged.
            NoConnectionError(
                TAG,
                reqUuid,
                cloudSaveCl.NoConnectionError(),
                exception
            ) as CloudSave.SaveSlotResult
        }
    }

    override fun NetworkError(
        status: CloudSaveStatus,
        pin: String?,
        cloudSaveMetaData: String?,
        data: com.netflix.nfgsdk.internal.cloudsave.db.SlotPair?,
        errorMessage: String?
    ): CloudSave.SaveSlotResult {
        // Callers get this mapped status, not the one passed in, and it is also what gets logged
        // and recorded.
        val cloudSaveStatus = CloudSaveUtils.statusForCaller(
            status,
            pin,
            NetworkError(),
            NoConnectionError().currentProfileGuid
        )
        // Recorded before the data check, so every response is reported once.
        cloudSaveCl.ParseError(
            CloudSaveWriteType.saveSlot,
            AuthFailureError(),
            cloudSaveMetaData,
            cloudSaveStatus.name
        )
        // Only a non-null data produces a conflict in the result.
        return when (data) {
            null -> {
                Log.debug(TAG, "sendResponse: status: ${cloudSaveStatus.name}")
                CloudSave.SaveSlotResult(status = cloudSaveStatus, errorMessage = errorMessage)
            }
            else -> {
                // A SlotPair arrives from SlotWriteOperation only for a SLOT_CONFLICT reply, where
                // it holds the slots reloaded after both writes.
                CloudSaveUtils.logSlotPair(TAG, cloudSaveStatus, data)
                CloudSave.SaveSlotResult(
                    status = cloudSaveStatus,
                    conflict = CloudSaveUtils.slotConflict(data),
                    errorMessage = errorMessage
                )
            }
        }
    }

    companion object {
        private const val TAG = "nf_cloudsave_OperationSaveSlot"
    }
}
