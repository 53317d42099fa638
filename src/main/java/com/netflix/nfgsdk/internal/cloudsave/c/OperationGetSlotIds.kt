/*
 * Lists the caller's slot ids. Offline, it answers from the database alone, keeping ids whose
 * LOCAL row exists and is not local-only. Online, it first runs the pending sync, then fetches the
 * server list, drops REMOTE rows the server no longer lists, and merges server ids with database
 * ids. Every path ends in buildResult, which applies the profile check, turns a network error that
 * still has ids into OK, and reports the final status through cloudSaveCl.
 */
package com.netflix.nfgsdk.internal.cloudsave.c

import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.d.CloudSaveCl
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class OperationGetSlotIds(
    private val callerGuid: String,
    private val userAgent: UserAgent,
    private val netflixSdk: com.netflix.nfgsdk.internal.NfSdkManager,
    private val databaseManager: DatabaseManager,
    private val cloudSaveCl: CloudSaveCl
) {

    /**
     * Any Exception from the sync, the fetch or the database becomes a result through
     * handleFailure and is never rethrown.
     */
    suspend fun getSlotIds(): CloudSave.GetSlotIdsResult = withContext(Dispatchers.IO) {
        logRequest()
        try {
            return@withContext when {
                // Answers from the local database only, without contacting the server
                CloudSaveUtils.isOffline(netflixSdk.gameAppContext.JSONException()) -> localOnlyResult()
                else -> networkResult()
            }
        } catch (e: Exception) {
            return@withContext handleFailure(e)
        }
    }

    private suspend fun localOnlyResult(): CloudSave.GetSlotIdsResult {
        // The status is always OK offline, even when the filtered list is empty.
        val ids = loadLocalSlotIds()
        return buildResult(CloudSaveStatus.OK, ids)
            .also { CloudSaveUtils.logSlots(callerGuid, databaseManager) }
    }

    private suspend fun networkResult(): CloudSave.GetSlotIdsResult {
        // This must finish before the fetch. If it throws, nothing is fetched and handleFailure
        // chooses the status.
        PendingSync(callerGuid, userAgent, netflixSdk, databaseManager, cloudSaveCl).ParseError()
        val response = com.netflix.nfgsdk.internal.cloudsave.b.SlotIdsRequest(userAgent).fetch()
        // Pruning runs before the database ids are read for the merge, so the merge sees the
        // database after pruning.
        pruneStaleRemoteEntries(response)
        // Remote ids first, then any ids known only to the database
        val merged = (response.NetworkError() + databaseManager.ParseError(callerGuid)).distinct()
        // Example: server ids [a, b] and database ids [b, c] merge to [a, b, c]. After
        // ERROR_NETWORK the server part is empty, so only database ids remain, and buildResult
        // reports OK if there are any.
        return buildResult(response.AuthFailureError(), merged)
            .also { CloudSaveUtils.logSlots(callerGuid, databaseManager) }
    }

    private suspend fun logRequest() {
        Log.debug(TAG, callerGuid)
        CloudSaveUtils.logSlots(callerGuid, databaseManager)
    }

    private suspend fun loadLocalSlotIds(): List<String> {
        // Ids come from the one-argument NoConnectionError query and are deduplicated before each
        // one is checked.
        val localSlotIds = loadDistinctSlotIds()
        if (localSlotIds.isEmpty()) {
            return localSlotIds
        }
        // Keeps only ids that have a LOCAL row for which isLocalOnly() is false.
        return localSlotIds.filter { slotId ->
            val slot = databaseManager.NoConnectionError(
                callerGuid,
                slotId,
                SlotState.LOCAL.ordinal
            )
            // An id with no LOCAL row is dropped even if other rows exist for it.
            slot != null && !slot.isLocalOnly()
        }
    }

    private suspend fun loadDistinctSlotIds(): List<String> {
        return databaseManager.NoConnectionError(callerGuid).distinct()
    }

    private suspend fun pruneStaleRemoteEntries(response: com.netflix.nfgsdk.internal.cloudsave.b.SlotIdsResponse) {
        // When CloudSaveUtils.isNetworkError accepts the response status, the REMOTE rows are left
        // untouched.
        if (CloudSaveUtils.isNetworkError(response.AuthFailureError())) {
            return
        }
        val remoteOrdinal = SlotState.REMOTE.ordinal
        // toMutableList copies, so removing server ids never touches the list the database
        // returned.
        val remoteDbSlots = databaseManager.AuthFailureError(callerGuid, remoteOrdinal).toMutableList()

        response.NetworkError().forEach { slotId ->
            remoteDbSlots.remove(slotId)
        }

        // Logged after the removals, so the log lists exactly the ids that are about to be passed
        // on.
        Log.debug(TAG, "pruneStaleRemoteEntries pruned remote dbSlots: $remoteDbSlots")
        // Only REMOTE ids absent from the server response remain here, and each is passed back
        // with the REMOTE ordinal.
        remoteDbSlots.forEach { slotId ->
            databaseManager.AuthFailureError(callerGuid, slotId, remoteOrdinal)
        }
    }

    /**
     * Any exception ends as an empty list with a status mapped from it, still subject to the
     * profile-switch check.
     */
    private fun handleFailure(e: Exception): CloudSave.GetSlotIdsResult {
        // Example: an IOException gives ERROR_NETWORK with no ids. It stays ERROR_NETWORK, because
        // the empty list prevents the OK correction.
        val status = CloudSaveUtils.statusOf(e)
        CloudSaveUtils.logError(e.message, status, cloudSaveCl.NoConnectionError(), e)
        return buildResult(status, emptyList())
    }

    private fun buildResult(
        status: CloudSaveStatus,
        slotIds: List<String>
    ): CloudSave.GetSlotIdsResult {

        // A profile switch since this operation was created overrides any status and always
        // returns an empty list.
        val (finalStatus, finalSlotIds) =
            if (callerGuid != userAgent.currentProfileGuid) {
                CloudSaveStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH to emptyList<String>()
            } else {
                status to slotIds
            }

        // Reads the profile-switch result above, so an interrupted request stays interrupted.
        // Example: ids ["a"] with a status passing CloudSaveUtils.isNetworkError are reported as OK.
        val correctedStatus =
            if (CloudSaveUtils.isNetworkError(finalStatus) && finalSlotIds.isNotEmpty()) {
                CloudSaveStatus.OK
            } else {
                finalStatus
            }

        // Sent once per call, carrying the corrected status name.
        cloudSaveCl.ParseError(
            CloudSaveReadType.getIds,
            null,
            null,
            correctedStatus.name
        )

        Log.debug(TAG, "sendResponse: status: ${correctedStatus.name}, data: $finalSlotIds")

        // The result takes the ids first and the status second.
        return CloudSave.GetSlotIdsResult(finalSlotIds, correctedStatus)
    }

    companion object {
        private const val TAG = "nf_cloudsave_OperationGetIds"
    }
}
