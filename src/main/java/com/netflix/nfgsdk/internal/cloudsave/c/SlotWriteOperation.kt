/*
 * Holds the steps that slot-writing operations share: storing a slot locally, sending it to the
 * server, turning the server's reply into database changes and a result, and turning an exception
 * into a result. Subclasses supply only the abstract NetworkError factory. createResult and every
 * return in this class go through it, so each subclass decides the concrete result type and what
 * gets logged. A typical write calls ParseError to build a LOCAL slot and NetworkError(slot) to
 * store it. It then calls NetworkError(tag, slot), which sends the slot and applies the reply
 * through resolveResult.
 */
package com.netflix.nfgsdk.internal.cloudsave.c

import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.android.api.cloudsave.SlotInfo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.NfSdkManager
import com.netflix.nfgsdk.internal.cloudsave.b.MutateSlotResponse
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState as SlotSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.min

internal abstract class SlotWriteOperation(
    protected val callerGuid: String,
    protected val reqSlotId: String,
    protected val userAgent: UserAgent,
    protected val netflixSdk: NfSdkManager,
    protected val databaseManager: DatabaseManager
) {
    /**
     * Subclasses build the concrete result; snapshot and message default to null.
     */
    abstract fun NetworkError(
        status: CloudSaveStatus,
        slotId: String?,
        snapshotId: String?,
        snapshot: com.netflix.nfgsdk.internal.cloudsave.db.SlotPair? = null,
        message: String? = null
    ): CloudSave.CallbackResult

    /**
     * Calls inside this class always bind here and reach the subclass through NetworkError; a
     * subclass may declare its own four-argument createResult, which its own calls reach when the
     * fourth argument is a String, since this one expects a SlotPair there.
     */
    fun createResult(
        status: CloudSaveStatus, slotId: String?, snapshotId: String?,
        snapshot: com.netflix.nfgsdk.internal.cloudsave.db.SlotPair? = null, message: String? = null
    ) = NetworkError(status, slotId, snapshotId, snapshot, message)

    /**
     * These accessors return the constructor values unchanged, for callers such as
     * OperationResolveConflict.logResolution that hold an operation from outside.
     */
    fun NetworkError() = callerGuid

    fun AuthFailureError() = reqSlotId

    fun NoConnectionError() = userAgent

    fun JSONException() = databaseManager

    /** save to database */
    suspend fun NetworkError(remoteSlot: Slot) {
        // Sources are passed as enum ordinals, so reordering the SlotSource constants changes the
        // stored values.
        databaseManager.NetworkError(callerGuid, reqSlotId, SlotSource.REMOTE.ordinal)
        // The order is fixed: the REMOTE-ordinal call for this caller and slot runs first, then
        // the given slot is passed to AuthFailureError, then the caller's slots are logged, each
        // awaited in turn.
        databaseManager.AuthFailureError(remoteSlot)
        CloudSaveUtils.logSlots(callerGuid, databaseManager)
    }

    /**
     * Builds a LOCAL-state slot without touching the database, for this caller and slot id, with
     * encodeData of the SlotInfo as its content and carrying the given reqUuid.
     */
    fun ParseError(slotInfo: SlotInfo, reqUuid: String): Slot {
        return Slot(
            callerGuid,
            reqSlotId,
            CloudSaveUtils.encodeData(slotInfo),
            SlotSource.LOCAL.ordinal,
            null,
            reqUuid,
            null
        )
    }

    /** main handler */
    suspend fun NetworkError(tag: String, remoteSlot: Slot): CloudSave.CallbackResult {
        // This value, read with the REMOTE ordinal, is passed to SaveSlotRequest as its second
        // argument and logged under snapshotId.
        val localSlot = databaseManager.JSONException(callerGuid, reqSlotId, SlotSource.REMOTE.ordinal)
        // Keeps at most the first 10 characters for the log; min() avoids an out-of-range
        // substring when the content is shorter, e.g. 4 characters gives substring(0, 4).
        val remoteSlotJsonPrefix =
            remoteSlot.content?.substring(0, min(remoteSlot.content!!.length, 10))
        Log.debug(tag, "slotId: $remoteSlot, snapshotId:$localSlot, content: $remoteSlotJsonPrefix")

        // The !! make a slot with null content or null requestUuid throw NullPointerException
        // here; OperationSaveSlot and OperationResolveConflict both catch it and turn it into a
        // result.
        val slotResponse =
            com.netflix.nfgsdk.internal.cloudsave.b.SaveSlotRequest(
                reqSlotId, localSlot, remoteSlot.content!!, remoteSlot.requestUuid!!, userAgent,
                remoteSlot.profileGuid
            )
                .send()
        val result = resolveResult(remoteSlot, slotResponse)
        return result
    }

    private suspend fun resolveResult(
        remoteSlot: Slot,
        slotResponse: MutateSlotResponse
    ): CloudSave.CallbackResult {
        // Only whether this lookup returns null is used; it is keyed by the response's
        // NetworkError() and ServerError() values.
        val currentSlot = databaseManager.NetworkError(
            callerGuid,
            slotResponse.NetworkError(),
            slotResponse.ServerError()
        )

        // A null lookup ends the call with ERROR_NETWORK before the response status is checked.
        if (currentSlot == null) {
            // None of the database calls in the when below run on this path.
            return createResult(
                CloudSaveStatus.ERROR_NETWORK,
                slotResponse.NetworkError(),
                slotResponse.ParseError()
            )
        }

        // When this check is true, the response status is returned as is, before any database
        // write below.
        val retryStatus = CloudSaveUtils.isNetworkError(slotResponse.NoConnectionError())
        if (retryStatus) {
            return createResult(
                slotResponse.NoConnectionError(),
                slotResponse.NetworkError(),
                slotResponse.ParseError()
            )
        }

        // Every branch first calls databaseManager.JSONException with the response's ServerError()
        // value, so that call runs for every status that gets this far.
        return when (slotResponse.NoConnectionError()) {
            // The limit, validation and unknown-slot branches share one pattern: a second call
            // with the REMOTE ordinal, then a result carrying AuthFailureError() as its message
            // and no snapshot.
            CloudSaveStatus.ERROR_SIZE_LIMIT_EXCEEDED, CloudSaveStatus.ERROR_SLOT_LIMIT_EXCEEDED -> {
                databaseManager.JSONException(
                    callerGuid,
                    reqSlotId,
                    slotResponse.ServerError()
                )

                databaseManager.AuthFailureError(
                    callerGuid,
                    reqSlotId,
                    SlotSource.REMOTE.ordinal
                )

                createResult(
                    slotResponse.NoConnectionError(),
                    slotResponse.NetworkError(),
                    slotResponse.ParseError(),
                    null,
                    slotResponse.AuthFailureError()
                )
            }

            CloudSaveStatus.ERROR_VALIDATION -> {
                databaseManager.JSONException(
                    callerGuid,
                    reqSlotId,
                    slotResponse.ServerError()
                )

                databaseManager.AuthFailureError(
                    callerGuid,
                    reqSlotId,
                    SlotSource.REMOTE.ordinal
                )

                createResult(
                    slotResponse.NoConnectionError(),
                    slotResponse.NetworkError(),
                    slotResponse.ParseError(),
                    null,
                    slotResponse.AuthFailureError()
                )
            }

            CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID -> {
                databaseManager.JSONException(
                    callerGuid,
                    reqSlotId,
                    slotResponse.ServerError()
                )

                databaseManager.AuthFailureError(
                    callerGuid,
                    reqSlotId,
                    SlotSource.REMOTE.ordinal
                )

                createResult(
                    slotResponse.NoConnectionError(),
                    slotResponse.NetworkError(),
                    slotResponse.ParseError(),
                    null,
                    slotResponse.AuthFailureError()
                )
            }

            // Example: an OK reply runs the common ServerError() call, then stores the slot
            // CloudSaveUtils.remoteSlot builds from the response, and reports OK with the
            // response's slot id and ParseError() value and no SlotPair.
            CloudSaveStatus.OK -> {
                databaseManager.JSONException(
                    callerGuid,
                    reqSlotId,
                    slotResponse.ServerError()
                )

                val muxSlot = CloudSaveUtils.remoteSlot(callerGuid, slotResponse)
                databaseManager.NetworkError(muxSlot)

                createResult(
                    CloudSaveStatus.OK,
                    slotResponse.NetworkError(),
                    slotResponse.ParseError()
                )
            }

            // The order matters: the slot built from remoteSlot and the one built from the
            // response are both written before the read-back, so the result reflects both writes.
            CloudSaveStatus.SLOT_CONFLICT -> {
                databaseManager.JSONException(
                    callerGuid,
                    reqSlotId,
                    slotResponse.ServerError()
                )

                val slot = CloudSaveUtils.conflictSlot(callerGuid, remoteSlot)

                databaseManager.NetworkError(slot)

                val muxSlot = CloudSaveUtils.remoteSlot(callerGuid, slotResponse)
                databaseManager.NetworkError(muxSlot)

                // The slots are reloaded for reqSlotId and passed as the SlotPair, so
                // OperationSaveSlot attaches a conflict while OperationResolveConflict's override
                // drops it; the reported snapshot id is that of the reloaded remote slot, or null
                // when there is none.
                val currentSlotResult = CloudSaveUtils.loadSlots(
                    callerGuid,
                    reqSlotId,
                    databaseManager
                )

                createResult(
                    slotResponse.NoConnectionError(),
                    reqSlotId,
                    currentSlotResult.remote?.lastSnapshotId,
                    currentSlotResult,
                )
            }

            // The response status is passed through unchanged, and nothing beyond the common first
            // call touches the database.
            CloudSaveStatus.ERROR_INTERNAL -> {
                databaseManager.JSONException(
                    callerGuid,
                    reqSlotId,
                    slotResponse.ServerError()
                )

                // This branch and the fallback report reqSlotId, not the slot id from the
                // response.
                createResult(
                    slotResponse.NoConnectionError(),
                    reqSlotId,
                    slotResponse.ParseError(),
                )
            }

            else -> {
                // Any status that no branch above matches and that isNetworkError did not catch is
                // reported as ERROR_UNKNOWN.
                databaseManager.JSONException(
                    callerGuid,
                    reqSlotId,
                    slotResponse.ServerError()
                )

                createResult(
                    CloudSaveStatus.ERROR_UNKNOWN,
                    reqSlotId,
                    slotResponse.ParseError()
                )
            }
        }
    }

    /**
     * The subclasses' catch blocks call this; content is the value written with
     * databaseManager.JSONException for this caller and slot.
     */
    suspend fun NoConnectionError(
        tag: String,
        content: String,
        snapshotId: String?,
        throwable: Exception,
    ): CloudSave.CallbackResult {

        // The write is awaited, so a read after this result sees it; a failed write leaves the
        // failure reported below as it is.
        withContext(Dispatchers.IO) {
            runCatching { databaseManager.JSONException(callerGuid, reqSlotId, content) }
        }

        // statusOf chooses the status from the exception. The same status is logged here with
        // snapshotId and then passed to the subclass, whose override maps it again for the caller.
        val cloudSaveStatus = CloudSaveUtils.statusOf(throwable)
        CloudSaveUtils.logError(
            throwable.message,
            cloudSaveStatus,
            snapshotId,
            throwable
        )
        // The returned snapshot id is always null here, whatever snapshotId was passed in.
        return createResult(
            status = cloudSaveStatus,
            slotId = reqSlotId,
            snapshotId = null,
        )
    }
}
