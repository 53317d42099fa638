/*
 * Deletes one cloud-save slot through the GraphQL delete mutation for a given profile and
 * translates the reply into a MutateSlotResponse. send passes the slot id and optional snapshot
 * id, then branches on the result's type name: success, conflict, unknown slot, validation, or
 * anything else. Error cases are built by CloudSaveUtils.Transport.errorResponse, always with this
 * request's slot id.
 */
package com.netflix.nfgsdk.internal.cloudsave.b

import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.b.NGPProgress_SlotConflictError
import com.netflix.nfgsdk.internal.graphql.data.b.NGPProgress_SlotNotFoundError
import com.netflix.nfgsdk.internal.graphql.data.b.NGPProgress_ValidationError
import com.netflix.nfgsdk.internal.graphql.data.b.NGPProgress_DeleteSlotSuccess
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressDeleteSlotMutation

/**
 * Sends one slot mutation through the user agent and maps the server's result type onto a
 * CloudSaveStatus. The requestUuid is echoed into every result.
 */
class DeleteSlotRequest(
    private val slotId: String,
    private val snapshotId: String?,
    private val requestUuid: String,
    private val userAgent: UserAgent,
    private val profileGuid: String
) {
    suspend fun send(): MutateSlotResponse {
        // snapshotId may be null and is passed to the mutation as is.
        val mutationRequest = NgpProgressDeleteSlotMutation(slotId, snapshotId)

        // profileGuid goes to mutate with the request. An exception from mutate is not caught here
        // and leaves send unhandled.
        val response = userAgent.getGraphQLRepository()
            .mutate(mutationRequest, null, profileGuid)

        // A missing response body or missing result is reported as ERROR_NETWORK, with null for
        // the last two fields.
        val data = (response.data)?.NoConnectionError()
            ?: return com.netflix.nfgsdk.internal.cloudsave.c.CloudSaveUtils.Transport.errorResponse(
                this.slotId,
                this.requestUuid,
                CloudSaveStatus.ERROR_NETWORK,
                null,
                null
            )

        // The result type is matched by enum constant name. Any string matching none of these
        // falls through to ERROR_INTERNAL.
        return when (data.ParseError()) {
            // On success, currentSnapshotId is whatever the server returned and may be null.
            // base64String and remoteTimestamp are always null.
            NGPProgress_DeleteSlotSuccess.type.name -> {
                // On success the server's slot id is preferred, falling back to the requested
                // slotId when the server omits it.
                MutateSlotResponse(
                    responseStatus = CloudSaveStatus.OK,
                    slotId = data.NoConnectionError()?.NoConnectionError() ?: slotId,
                    currentSnapshotId = data.NoConnectionError()?.ParseError(),
                    requestUuid = this.requestUuid,
                    base64String = null,
                    errorDescription = null,
                    remoteTimestamp = null
                )
            }
            // A conflict always returns the requested slotId, never a server one. The remote
            // snapshot id, base64 content and timestamp are read from the same nested remote
            // snapshot.
            NGPProgress_SlotConflictError.type.name -> {
                // The conflict carries the snapshot currently stored on the server
                val currentSnapshotId = data.NetworkError()?.NetworkError()?.NoConnectionError()?.NoConnectionError()
                // Each remote field comes from a null-safe chain, so any absent link leaves only
                // that field null.
                val base64String = data.NetworkError()?.NetworkError()?.NoConnectionError()?.ParseError()?.NoConnectionError()
                // The remote timestamp is kept as a string via toString, not parsed.
                val remoteTimestamp = data.NetworkError()?.NetworkError()?.NoConnectionError()?.AuthFailureError()?.toString()
                MutateSlotResponse(
                    responseStatus = CloudSaveStatus.SLOT_CONFLICT,
                    slotId = slotId,
                    currentSnapshotId = currentSnapshotId,
                    base64String = base64String,
                    errorDescription = null,
                    requestUuid = this.requestUuid,
                    remoteTimestamp = remoteTimestamp
                )
            }
            // An unknown slot gets ERROR_UNKNOWN_SLOT_ID with no snapshot id and no description.
            NGPProgress_SlotNotFoundError.type.name -> {
                com.netflix.nfgsdk.internal.cloudsave.c.CloudSaveUtils.Transport.errorResponse(
                    this.slotId,
                    this.requestUuid,
                    CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID,
                    null,
                    null
                )
            }
            NGPProgress_ValidationError.type.name -> {
                // Only the validation case forwards a server-supplied description. The other error
                // results pass null.
                val errorDescription = data.JSONException()?.JSONException()
                // Passes null for the snapshot argument and puts the description, which may itself
                // be null, last.
                com.netflix.nfgsdk.internal.cloudsave.c.CloudSaveUtils.Transport.errorResponse(
                    this.slotId,
                    this.requestUuid,
                    CloudSaveStatus.ERROR_VALIDATION,
                    null,
                    errorDescription
                )
            }
            else -> {
                // Unlike a missing body, which gives ERROR_NETWORK, a body whose type matches no
                // branch gives ERROR_INTERNAL.
                com.netflix.nfgsdk.internal.cloudsave.c.CloudSaveUtils.Transport.errorResponse(
                    this.slotId,
                    this.requestUuid,
                    CloudSaveStatus.ERROR_INTERNAL,
                    null,
                    null
                )
            }
        }
    }
}
