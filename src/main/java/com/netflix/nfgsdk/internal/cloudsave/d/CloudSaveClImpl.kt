/*
 * Turns each CloudSaveCl call into a Logger event. Sent read and write events convert the given
 * bytes with CloudSaveUtils.Transport.encode, and received ones convert the response string with
 * Transport.decode, so each event can report both a string length and a byte count. Resolution
 * calls pick a resolveSlotRemote or resolveSlotLocal write type and reuse the write methods.
 * Exceptions become ErrorOccurred events with a stack trace, and slot lists become one
 * SummarizeCloudSaveDB event. The only state kept is the session agent.
 */
package com.netflix.nfgsdk.internal.cloudsave.d

import com.netflix.android.api.cloudsave.CloudSaveResolution
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.SummarizeCloudSaveDB
import com.netflix.cl.model.event.discrete.game.mobile.CloudSaveReadRequest
import com.netflix.cl.model.event.discrete.game.mobile.CloudSaveWriteRequest
import com.netflix.cl.model.game.CloudSaveDbRecord
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.cl.model.game.CloudSaveRequestStatus
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.SlotStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveException
import com.netflix.nfgsdk.internal.cloudsave.c.CloudSaveUtils
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.i.SessionAgent

/**
 * Logs cloud save read, write, error and database summary events. When sessionAgent is null, every
 * event carries a null client session id.
 */
internal class CloudSaveClImpl(
    private val sessionAgent: SessionAgent?
) : CloudSaveCl {

    /**
     * The event methods below call getClientSessionId themselves instead of this method, so each
     * event reads the id at the moment it is logged.
     */
    override fun NoConnectionError() = sessionAgent?.getClientSessionId()

    override fun AuthFailureError(
        readType: CloudSaveReadType,
        errorMessage: String?,
        gameId: String?,
        data: ByteArray?
    ) {
        // Both the converted string length and the raw byte count are recorded, with status sent
        // and the name of StatusCode.OK.
        val dataStr = CloudSaveUtils.Transport.encode(data)
        Logger.logEvent(
            CloudSaveReadRequest(
                gameId,
                dataStr?.length?.toDouble(),
                StatusCode.OK.name,
                data?.size?.toDouble(),
                CloudSaveRequestStatus.sent,
                readType,
                errorMessage,
                sessionAgent?.getClientSessionId()
            ))
    }

    override fun NoConnectionError(
        readType: CloudSaveReadType,
        errorMessage: String?,
        gameId: String?,
        respCodeName: String,
        response: String?
    ) {
        // For received events the response string is the source, so its length and the byte count
        // of its conversion are both recorded.
        val bytes = CloudSaveUtils.Transport.decode(response)
        Logger.logEvent(
            CloudSaveReadRequest(
                gameId,
                response?.length?.toDouble(),
                respCodeName,
                bytes?.size?.toDouble(),
                CloudSaveRequestStatus.received,
                readType,
                errorMessage,
                sessionAgent?.getClientSessionId()
            ))
    }

    override fun NoConnectionError(
        writeType: CloudSaveWriteType,
        errorMessage: String?,
        gameId: String?,
        data: ByteArray?
    ) {
        val dataStr = CloudSaveUtils.Transport.encode(data)
        // Same shape as the sent read event: string length from Transport.encode, byte count from
        // the raw data, and StatusCode.OK as the code name.
        Logger.logEvent(
            CloudSaveWriteRequest(
                gameId,
                dataStr?.length?.toDouble(),
                StatusCode.OK.name,
                data?.size?.toDouble(),
                CloudSaveRequestStatus.sent,
                writeType,
                errorMessage,
                sessionAgent?.getClientSessionId()
            ))
    }

    override fun AuthFailureError(
        writeType: CloudSaveWriteType,
        errorMessage: String?,
        gameId: String?,
        respCodeName: String,
        response: String?
    ) {
        val bytes = CloudSaveUtils.Transport.decode(response)
        // Same shape as the received read event, with the caller's response code name and the
        // write type.
        Logger.logEvent(
            CloudSaveWriteRequest(
                gameId,
                response?.length?.toDouble(),
                respCodeName,
                bytes?.size?.toDouble(),
                CloudSaveRequestStatus.received,
                writeType,
                errorMessage,
                sessionAgent?.getClientSessionId()
            ))
    }

    override fun NetworkError(
        resolution: CloudSaveResolution,
        errorMessage: String?,
        gameId: String?
    ) {
        // KEEP_REMOTE maps to resolveSlotRemote; every other resolution, KEEP_LOCAL included, maps
        // to resolveSlotLocal.
        var localType = CloudSaveWriteType.resolveSlotLocal
        val type = if(resolution == CloudSaveResolution.KEEP_REMOTE) {
            localType = CloudSaveWriteType.resolveSlotRemote
            localType
        } else {
            localType
        }
        // Logged as a sent write request.
        NoConnectionError(type, errorMessage, gameId)
    }

    override fun JSONException(
        resolution: CloudSaveResolution,
        errorMessage: String?,
        gameId: String?,
        respCodeName: String,
        response: String?
    ) {
        var localType = CloudSaveWriteType.resolveSlotLocal
        // Uses the same KEEP_REMOTE mapping as the method above.
        val type = if(resolution == CloudSaveResolution.KEEP_REMOTE) {
            localType = CloudSaveWriteType.resolveSlotRemote
            localType
        } else {
            localType
        }
        // Logged as a received write request carrying the server response code name.
        AuthFailureError(type, errorMessage, gameId, respCodeName, response)
    }

    override fun JSONException(status: CloudSaveStatus, throwable: Throwable) {
        // The status name is the code and its numeric value the second field; the message falls
        // back to the status name when the throwable has none.
        Logger.logEvent(ErrorOccurred(
            ErrorType.cloudSave,
            ErrorDetails(
                status.name,
                status.value.toString(),
                null,
                Log.stackTraceOf(
                    CloudSaveException(
                        throwable.message ?: status.name, throwable)),
                null
            ),
            sessionAgent?.getClientSessionId()
        ))
    }

    /**
     * One record per slot, in list order; an empty list logs an empty summary.
     */
    override fun AuthFailureError(slots: List<Slot>) {
        // Content length counts the characters of content and is null when content is null; each
        // record also carries the snapshot id, profile guid, request uuid and slot id.
        Logger.logEvent(
            SummarizeCloudSaveDB(
                Array(
                    slots.size,
                    init = { i ->
                        val slot = slots[i]
                        CloudSaveDbRecord(
                            slot.lastSnapshotId,
                            slot.content?.length?.toDouble(),
                            when (slot.state) {
                                // Stored status is compared by ordinal. REMOTE and CONFLICT keep
                                // their own value, and anything else, LOCAL or an unknown value,
                                // is reported as local.
                                SlotState.REMOTE.ordinal -> SlotStatus.remote
                                SlotState.CONFLICT.ordinal -> SlotStatus.conflict
                                else -> SlotStatus.local
                            },
                            slot.profileGuid,
                            slot.requestUuid,
                            slot.slotId
                        )
                    }
                ),
                sessionAgent?.getClientSessionId()
            ))
    }
}
