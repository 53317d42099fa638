/*
 * Applies a caller's conflict choice for one slot and returns a ResolveConflictResult.
 * resolveConflict runs applyResolution on the IO dispatcher. KEEP_REMOTE only makes database
 * calls, while any other choice copies the conflicting or local row into a new LOCAL row, stores
 * it, and then reports OK when offline, uploads it through the inherited save handler, or passes
 * it to OperationDeleteSlot. Every result, including those SlotWriteOperation builds, goes through
 * the NetworkError override into createResult, so the status is mapped for the current profile and
 * logged with the resolution before it is returned.
 */
package com.netflix.nfgsdk.internal.cloudsave.c

import android.content.Context

import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveResolution
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState as TransactionType
import com.netflix.nfgsdk.internal.NfSdkManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Resolves one slot's cloud-save conflict by keeping either the remote copy or the local one.
 */
internal class OperationResolveConflict(
    callerGuid: String,
    reqSlotId: String,
    userAgent: UserAgent,
    netflixSdk: NfSdkManager,
    databaseManager: com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager,
    private val resolution: CloudSaveResolution,
    private val cloudSaveClient: com.netflix.nfgsdk.internal.cloudsave.d.CloudSaveCl,
    private val reqUuid: String = CloudSaveUtils.newRequestId()
) : SlotWriteOperation(callerGuid, reqSlotId, userAgent, netflixSdk, databaseManager) {
    companion object {
        private const val TAG = "nf_cloudsave_OperationResolveConflict"

        /**
         * Writes the caller guid, slot id and resolution name to the debug log; resolveConflict
         * calls it once per request, before any database work.
         */
        fun logResolution(e: OperationResolveConflict, resolution: CloudSaveResolution) {
            Log.debug(
                TAG,
                StringBuilder().append(e.NetworkError()).append(", slotId: ").append(e.AuthFailureError())
                    .append(", data: ").append(resolution.name).toString()
            )
        }
    }

    /**
     * Delegates to createResult; the error argument is not used.
     */
    override fun NetworkError(
        status: CloudSaveStatus,
        slotId: String?,
        info: String?,
        error: com.netflix.nfgsdk.internal.cloudsave.db.SlotPair?,
        diagnosticInfo: String?
    ): CloudSave.CallbackResult {
        // SlotWriteOperation builds every result through this override, so results from its main
        // handler and its exception path also end in createResult. They become
        // ResolveConflictResult values logged with the resolution, and any SlotPair, such as the
        // one from a SLOT_CONFLICT reply, is dropped here.
        return createResult(status, slotId, info, diagnosticInfo)
    }

    suspend fun resolveConflict(): CloudSave.ResolveConflictResult {
        // Runs on the IO dispatcher and logs the chosen resolution before applying it.
        return withContext(Dispatchers.IO) {
            logResolution(this@OperationResolveConflict, resolution)
            val result: CloudSave.CallbackResult = try {
                applyResolution()
            } catch (e: Exception) {
                // The request id goes in as the content argument and the client session id as
                // snapshotId; SlotWriteOperation returns a result built by the override above,
                // with a status derived from the exception.
                NoConnectionError(
                    TAG,
                    reqUuid,
                    cloudSaveClient.NoConnectionError(),
                    e
                )
            }
            // Both the normal result and the catch-branch result must be ResolveConflictResult, or
            // this cast throws.
            result as CloudSave.ResolveConflictResult
        }
    }

    suspend fun applyResolution(): CloudSave.ResolveConflictResult {
        // This branch only makes two database calls with the REMOTE ordinal and builds no request;
        // the snapshot id of the row returned by the second call becomes the reported slot info.
        if (CloudSaveResolution.KEEP_REMOTE == resolution) {
            JSONException().NetworkError(
                NetworkError(),
                AuthFailureError(),
                TransactionType.REMOTE.ordinal
            )
            val remoteSlot = JSONException().NoConnectionError(
                NetworkError(),
                AuthFailureError(),
                TransactionType.REMOTE.ordinal
            )
            // A missing remote row gives OK with null slot info.
            return buildResult(remoteSlot?.lastSnapshotId)
        }
        // With no conflicting or local row there is nothing to keep, so the result is still OK,
        // with null slot info.
        val cloudSaveSlot = findLocalSlot() ?: return buildResult(null)
        // The new LOCAL row is stored through SlotWriteOperation before any of the three outcomes
        // below, so it is kept whether the answer comes from the offline check, an upload or the
        // delete step.
        NetworkError(cloudSaveSlot)
        val context: Context = netflixSdk.gameAppContext.JSONException()
        // When this check on the context passes, the local data is reported as OK without the
        // upload steps below.
        if (CloudSaveUtils.isOffline(context)) {
            return buildResult(cloudSaveSlot.lastSnapshotId)
        }
        if (!cloudSaveSlot.isLocalOnly()) {
            // The inherited main handler sends the slot and applies the reply; its result has
            // already gone through the override above, so the cast holds.
            val result = NetworkError(TAG, cloudSaveSlot)
            CloudSaveUtils.logSlots(NetworkError(), JSONException())
            return result as CloudSave.ResolveConflictResult
        }
        // Reached only when cloudSaveSlot.isLocalOnly() is true.
        Log.debug(
            TAG,
            "doing pending delete for local resolve case"
        )
        // The delete operation is built from this operation's guid, slot id, user agent, database
        // and client logger, and only its status and errorDescription are used.
        val previousUpload = com.netflix.nfgsdk.internal.cloudsave.c.OperationDeleteSlot(
            NetworkError(),
            AuthFailureError(),
            NoConnectionError(),
            netflixSdk,
            JSONException(),
            cloudSaveClient
        ).AuthFailureError(TAG, cloudSaveSlot)
        Log.debug(
            TAG,
            "previousUpload result ${previousUpload.status}"
        )

        // Status and error text come from the previous upload; the info field is always null here.
        return createResult(
            previousUpload.status,
            AuthFailureError(),
            null,
            previousUpload.errorDescription
        )
    }

    /**
     * Always reports OK, whatever slotInfo holds.
     */
    private suspend fun buildResult(slotInfo: String?): CloudSave.ResolveConflictResult {
        // The three-argument call takes the abstract method's defaults of no SlotPair and no
        // message, so the override turns it into an OK ResolveConflictResult and logs it with the
        // resolution.
        val result =
            NetworkError(CloudSaveStatus.OK, AuthFailureError(), slotInfo) as CloudSave.ResolveConflictResult
        CloudSaveUtils.logSlots(
            NetworkError(),
            JSONException()
        )
        return result
    }

    private fun createResult(
        status: CloudSaveStatus,
        slotId: String?,
        info: String?,
        diagnosticInfo: String?
    ): CloudSave.ResolveConflictResult {
        // The status is mapped with the current profile GUID; this mapped value is both reported
        // and returned.
        val cloudSaveStatus =
            CloudSaveUtils.statusForCaller(
                status,
                slotId,
                NetworkError(),
                NoConnectionError().getCurrentProfileGuid()
            )
        // Through CloudSaveCl.ParseError this is logged as a received resolution write event that
        // carries the mapped status name and a null response.
        cloudSaveClient.ParseError(
            resolution,
            slotId,
            info,
            cloudSaveStatus.name
        )
        return CloudSave.ResolveConflictResult(cloudSaveStatus, diagnosticInfo)
    }

    // Looks for the slot in conflict state first, then the local one, and returns its data as a new local slot.
    private suspend fun findLocalSlot(): Slot? {
        // Prefers the row in CONFLICT state and falls back to the LOCAL row; with neither, callers
        // get null.
        val staleSlot = JSONException().NoConnectionError(
            NetworkError(),
            AuthFailureError(),
            TransactionType.CONFLICT.ordinal
        ) ?: JSONException().NoConnectionError(
            NetworkError(),
            AuthFailureError(),
            TransactionType.LOCAL.ordinal
        ) ?: return null
        // Copies only the data of the found row into a fresh LOCAL row tagged with this request's
        // reqUuid.
        return Slot(
            NetworkError(),
            AuthFailureError(),
            staleSlot.content,
            TransactionType.LOCAL.ordinal,
            null,
            reqUuid,
            null
        )
    }
}
