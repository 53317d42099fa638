/*
 * Collects what the cloud-save operations share: offline checks, statuses derived from exceptions
 * and from profile switches, conversion of a MutateSlotResponse into database Slot rows, and the
 * base64 and CRC-32 encoding used on the wire. Operations call loadSlots to get a slot's local and
 * REMOTE rows, and slotConflict to expose both rows to the game. They apply the profile check
 * last, so a profile change overrides any earlier status.
 */
package com.netflix.nfgsdk.internal.cloudsave.c

import android.content.Context
import android.util.Base64
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.android.api.cloudsave.ExtendedSlotInfo
import com.netflix.android.api.cloudsave.SlotInfo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.NetworkUtils
import com.netflix.nfgsdk.internal.cloudsave.b.MutateSlotResponse
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState as SlotSource
import java.io.IOException
import java.util.UUID
import java.util.zip.CRC32

/**
 * What the cloud-save operations share: the offline check, request ids, statuses, the slot rows
 * built from responses and the local/remote pair of a slot.
 */
internal object CloudSaveUtils {
    private const val TAG = "nf_cloudsave"

    /**
     * Delegates to Transport, which negates NetworkUtils.isNetworkConnected.
     */
    fun isOffline(context: Context): Boolean = Transport.isOffline(context)

    /** A new request id. */
    fun newRequestId(): String = UUID.randomUUID().toString()

    /** Logs the caller's rows. */
    suspend fun logSlots(profileGuid: String, databaseManager: DatabaseManager) =
        databaseManager.logSlots(profileGuid)

    /** The status, or ERROR_INTERRUPTED_BY_PROFILE_SWITCH when the profile changed since the call. */
    fun statusForCaller(status: CloudSaveStatus, slotId: String?, callerGuid: String, currentGuid: String?) =
        if (callerGuid == currentGuid) status else CloudSaveStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH.also {
            // Example: callerGuid p1 with a null currentGuid yields
            // ERROR_INTERRUPTED_BY_PROFILE_SWITCH, because null never equals the caller's guid.
            // The log line is written only on this branch.
            Log.debug(TAG, "slotId: $slotId, profile changed from $callerGuid")
        }

    /** True for a status that left the server unanswered. */
    fun isNetworkError(status: CloudSaveStatus): Boolean = status == CloudSaveStatus.ERROR_NETWORK

    /**
     * ApolloNetworkException and any IOException, subclasses included, become ERROR_NETWORK; every
     * other throwable becomes ERROR_INTERNAL.
     */
    fun statusOf(throwable: Throwable): CloudSaveStatus = when (throwable) {
        is ApolloNetworkException, is IOException -> CloudSaveStatus.ERROR_NETWORK
        else -> CloudSaveStatus.ERROR_INTERNAL
    }

    fun logError(message: String?, status: CloudSaveStatus, clientSessionId: String?, throwable: Throwable) =
        Log.debug(TAG, throwable, "$status: $message, session: $clientSessionId")

    /** The slot's data as stored: its bytes in base64. */
    fun encodeData(slotInfo: SlotInfo): String? = Transport.encode(slotInfo.dataBytes)

    /** The REMOTE row the server's answer describes. */
    fun remoteSlot(profileGuid: String, response: MutateSlotResponse) = Slot(
        profileGuid, response.slotId, response.base64String, SlotSource.REMOTE.ordinal,
        response.currentSnapshotId, response.requestUuid, response.remoteTimestamp
    )

    /** The caller's own copy, kept as CONFLICT beside the server's. */
    fun conflictSlot(profileGuid: String, slot: Slot) =
        slot.copy(profileGuid = profileGuid, state = SlotSource.CONFLICT.ordinal)

    /** The slot's local row (CONFLICT, else LOCAL) and its REMOTE row. */
    suspend fun loadSlots(profileGuid: String, slotId: String, databaseManager: DatabaseManager) =
        com.netflix.nfgsdk.internal.cloudsave.db.SlotPair(
            databaseManager.NoConnectionError(profileGuid, slotId, SlotSource.CONFLICT.ordinal)
                ?: databaseManager.NoConnectionError(profileGuid, slotId, SlotSource.LOCAL.ordinal),
            databaseManager.NoConnectionError(profileGuid, slotId, SlotSource.REMOTE.ordinal)
        )

    /**
     * Each side becomes ExtendedSlotInfo(remoteTimestamp, content); a missing row gives null on
     * that side rather than an empty info.
     */
    fun slotConflict(slots: com.netflix.nfgsdk.internal.cloudsave.db.SlotPair) = CloudSave.SlotConflict(
        slots.local?.let { ExtendedSlotInfo(it.remoteTimestamp, it.content) },
        slots.remote?.let { ExtendedSlotInfo(it.remoteTimestamp, it.content) }
    )

    /**
     * Logs the local row's requestUuid and the remote row's lastSnapshotId, printing null for a
     * missing row.
     */
    fun logSlotPair(tag: String, status: CloudSaveStatus, slots: com.netflix.nfgsdk.internal.cloudsave.db.SlotPair) =
        Log.debug(tag, "status: $status, local: ${slots.local?.requestUuid}, remote: ${slots.remote?.lastSnapshotId}")

    /**
     * checksum hashes the UTF-8 bytes of the base64 text itself, not the decoded data, so it must
     * come from exactly the string that is sent. CRC32.value is an unsigned 32-bit value held in a
     * Long, so the text runs from 0 to 4294967295 with no sign. errorResponse puts snapshotId into
     * currentSnapshotId and leaves the payload and timestamp null.
     */
    object Transport {
        fun isOffline(context: Context): Boolean = !NetworkUtils.isNetworkConnected(context)

        /** The CRC-32 of the base64 text, in decimal. */
        fun checksum(base64: String): String = CRC32().apply { update(base64.toByteArray()) }.value.toString()

        // NO_WRAP yields a single line with no trailing newline; a null array gives null, not an
        // empty string.
        fun encode(bytes: ByteArray?): String? = bytes?.let { Base64.encodeToString(it, Base64.NO_WRAP) }

        // Android's Base64.decode throws IllegalArgumentException on malformed input; a null
        // string stays null.
        fun decode(base64: String?): ByteArray? = base64?.let { Base64.decode(it, Base64.NO_WRAP) }

        /** An answer without slot data. */
        fun errorResponse(slotId: String, requestUuid: String, status: CloudSaveStatus, snapshotId: String?, errorDescription: String?) =
            MutateSlotResponse(status, slotId, snapshotId, null, errorDescription, requestUuid, null)
    }
}

// The response getters under the names the operations call.
internal fun com.netflix.nfgsdk.internal.cloudsave.b.MutateSlotResponse.NoConnectionError() = responseStatus
/**
 * These compile to static functions of the file class, so they do not clash with
 * MutateSlotResponse's member getters that have the same JVM names.
 */
internal fun com.netflix.nfgsdk.internal.cloudsave.b.MutateSlotResponse.NetworkError() = slotId
internal fun com.netflix.nfgsdk.internal.cloudsave.b.MutateSlotResponse.ParseError() = currentSnapshotId
internal fun com.netflix.nfgsdk.internal.cloudsave.b.MutateSlotResponse.JSONException() = base64String
internal fun com.netflix.nfgsdk.internal.cloudsave.b.MutateSlotResponse.AuthFailureError() = errorDescription
internal fun com.netflix.nfgsdk.internal.cloudsave.b.MutateSlotResponse.ServerError() = requestUuid
/**
 * AuthFailureError returns the status on SlotIdsResponse but errorDescription on
 * MutateSlotResponse; the receiver type decides which.
 */
internal fun com.netflix.nfgsdk.internal.cloudsave.b.SlotIdsResponse.AuthFailureError() = responseStatus
internal fun com.netflix.nfgsdk.internal.cloudsave.b.SlotIdsResponse.NetworkError() = slotIds
