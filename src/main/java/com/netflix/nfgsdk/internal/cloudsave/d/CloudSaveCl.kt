/*
 * Reads, writes and conflict resolutions each get one sent and one received logging call, and the
 * received calls add the response code name and response string. An error call and a slot summary
 * call complete the set. The three ParseError defaults forward to the received calls with a null
 * response, so implementers write only the abstract methods and callers without a body use
 * ParseError.
 */
package com.netflix.nfgsdk.internal.cloudsave.d

import com.netflix.android.api.cloudsave.CloudSaveResolution
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.nfgsdk.internal.cloudsave.db.Slot

/**
 * Cloud-save events for client logging: requests sent and answered, errors and database summaries.
 */
internal interface CloudSaveCl {
    /** The client session id the events carry. */
    fun NoConnectionError(): String?

    fun AuthFailureError(readType: CloudSaveReadType, errorMessage: String?, gameId: String?, data: ByteArray?)

    fun NoConnectionError(readType: CloudSaveReadType, errorMessage: String?, gameId: String?, respCodeName: String, response: String?)

    /**
     * data defaults to null, which lets CloudSaveClImpl's resolution logging call this with three
     * arguments.
     */
    fun NoConnectionError(writeType: CloudSaveWriteType, errorMessage: String?, gameId: String?, data: ByteArray? = null)

    fun AuthFailureError(writeType: CloudSaveWriteType, errorMessage: String?, gameId: String?, respCodeName: String, response: String?)

    fun NetworkError(resolution: CloudSaveResolution, errorMessage: String?, gameId: String?)

    fun JSONException(resolution: CloudSaveResolution, errorMessage: String?, gameId: String?, respCodeName: String, response: String?)

    fun JSONException(status: CloudSaveStatus, throwable: Throwable)

    fun AuthFailureError(slots: List<Slot>)

    /** An answer without a body. */
    fun ParseError(readType: CloudSaveReadType, errorMessage: String?, gameId: String?, respCodeName: String) =
        NoConnectionError(readType, errorMessage, gameId, respCodeName, null)

    /**
     * OperationSaveSlot logs its replies through this overload, and OperationResolveConflict
     * through the resolution overload below.
     */
    fun ParseError(writeType: CloudSaveWriteType, errorMessage: String?, gameId: String?, respCodeName: String) =
        AuthFailureError(writeType, errorMessage, gameId, respCodeName, null)

    fun ParseError(resolution: CloudSaveResolution, errorMessage: String?, gameId: String?, respCodeName: String) =
        JSONException(resolution, errorMessage, gameId, respCodeName, null)
}
