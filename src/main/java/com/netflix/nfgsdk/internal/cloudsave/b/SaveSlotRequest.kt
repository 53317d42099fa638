/*
 * Sends one slot save and turns the typed answer into a MutateSlotResponse. send computes the
 * payload checksum, issues the mutation through the user agent's GraphQL repository for the given
 * profile, and then chooses a status. On success and on conflict, the snapshot id, payload and
 * timestamp are copied out of the answer; every other outcome gets a bare error response.
 * Exceptions from the repository are not caught here and reach the caller.
 */
package com.netflix.nfgsdk.internal.cloudsave.b

import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.c.CloudSaveUtils
import com.netflix.nfgsdk.internal.graphql.data.b.NGPProgress_SaveSlotSuccess
import com.netflix.nfgsdk.internal.graphql.data.b.NGPProgress_SlotConflictError
import com.netflix.nfgsdk.internal.graphql.data.b.NGPProgress_SlotLimitExceededError
import com.netflix.nfgsdk.internal.graphql.data.b.NGPProgress_ValidationError
import com.netflix.nfgsdk.internal.graphql.data.b.SizeLimitExceededErrorType
import com.netflix.nfgsdk.internal.graphql.data.b.SnapshotChecksumErrorType
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSaveSlotMutation

/**
 * Writes one slot by sending its base64 payload as a mutation. The status is picked from the type
 * name of the mutation result, and each result carries this request's uuid.
 */
class SaveSlotRequest(
    private val slotId: String,
    private val snapshotId: String?,
    private val base64String: String,
    private val requestUuid: String,
    private val userAgent: UserAgent,
    private val profileGuid: String,
) {

    /**
     * slotId in every returned response is the constructor's value, never one read from the
     * server's answer.
     */
    suspend fun send(): MutateSlotResponse {
        // The checksum is derived from the same base64String that is sent next to it, so the two
        // always describe the same payload.
        val checksum = CloudSaveUtils.Transport.checksum(base64String)
        // Argument order is slot id, nullable snapshot id, payload and checksum; it must match the
        // generated mutation's constructor.
        val mutation = NgpProgressSaveSlotMutation(slotId, snapshotId, base64String, checksum)
        val response = userAgent.getGraphQLRepository().mutate(mutation, null, profileGuid)

        // The result type name of the mutation decides the save status
        return response.data?.JSONException()?.let {
            // Type names are compared as plain strings. Any name not listed below falls to
            // ERROR_INTERNAL rather than failing.
            when (it.AuthFailureError()) {
                NGPProgress_SaveSlotSuccess.type.name -> {
                    // Each optional field follows the success chain of result, slot,
                    // currentSnapshot and snapshot; a null link leaves only that field null while
                    // the status stays OK. The final step picks the field: NoConnectionError for
                    // the id, ParseError then NoConnectionError for the base64 payload, and
                    // AuthFailureError for the create timestamp.
                    MutateSlotResponse(
                        CloudSaveStatus.OK,
                        slotId,
                        it.ParseError()?.NoConnectionError()?.JSONException()?.NoConnectionError()?.NoConnectionError(),
                        it.ParseError()?.NoConnectionError()?.JSONException()?.NoConnectionError()?.ParseError()?.NoConnectionError(),
                        null,
                        requestUuid,
                        it.ParseError()?.NoConnectionError()?.JSONException()?.NoConnectionError()?.AuthFailureError()?.toString()
                    )
                }
                // On conflict the slot values come from a different path than on success, so both
                // branches can fill the same MutateSlotResponse fields.
                NGPProgress_SlotConflictError.type.name -> {
                    // The conflict chain runs error, currentSnapshot, snapshot. The payload and
                    // snapshot id it yields are the server's current copy, which
                    // OperationDeleteSlot stores as the REMOTE row.
                    MutateSlotResponse(
                        CloudSaveStatus.SLOT_CONFLICT,
                        slotId,
                        it.NoConnectionError()?.NoConnectionError()?.ParseError()?.NoConnectionError(),
                        it.NoConnectionError()?.NoConnectionError()?.ParseError()?.ParseError()?.NoConnectionError(),
                        null,
                        requestUuid,
                        it.NoConnectionError()?.NoConnectionError()?.ParseError()?.AuthFailureError()?.toString()
                    )
                }
                // This result type is reported as ERROR_INTERNAL, the same as an unknown name.
                SnapshotChecksumErrorType.type.name -> {
                    CloudSaveUtils.Transport.errorResponse(slotId, requestUuid, CloudSaveStatus.ERROR_INTERNAL, null, null)
                }
                // Slot-limit and size-limit results each map to their own status and carry no
                // detail text.
                NGPProgress_SlotLimitExceededError.type.name -> {
                    CloudSaveUtils.Transport.errorResponse(
                        slotId,
                        requestUuid,
                        CloudSaveStatus.ERROR_SLOT_LIMIT_EXCEEDED,
                        null,
                        null
                    )
                }
                SizeLimitExceededErrorType.type.name -> {
                    CloudSaveUtils.Transport.errorResponse(
                        slotId,
                        requestUuid,
                        CloudSaveStatus.ERROR_SIZE_LIMIT_EXCEEDED,
                        null,
                        null
                    )
                }
                // Only the validation result passes a detail value on; every other error passes
                // null in both trailing arguments.
                NGPProgress_ValidationError.type.name -> {
                    // it.JSONException() is the validation branch of the result and NetworkError
                    // is its description. The server's text therefore reaches errorDescription,
                    // and it stays null if either is absent.
                    CloudSaveUtils.Transport.errorResponse(
                        slotId,
                        requestUuid,
                        CloudSaveStatus.ERROR_VALIDATION,
                        null,
                        it.JSONException()?.NetworkError()
                    )
                }
                else -> {
                    // This branch also catches a null type name, since a null name matches none of
                    // the listed ones.
                    CloudSaveUtils.Transport.errorResponse(
                        slotId,
                        requestUuid,
                        CloudSaveStatus.ERROR_INTERNAL,
                        null,
                        null
                    )
                }
            }
        } ?: run {
            // A response with no data, or no mutation result, counts as ERROR_NETWORK, not
            // ERROR_INTERNAL.
            CloudSaveUtils.Transport.errorResponse(
                slotId,
                requestUuid,
                CloudSaveStatus.ERROR_NETWORK,
                null,
                null
            )
        }
    }
}
