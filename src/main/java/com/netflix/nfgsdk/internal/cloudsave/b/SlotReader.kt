package com.netflix.nfgsdk.internal.cloudsave.b

import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.c.CloudSaveUtils
import com.netflix.nfgsdk.internal.graphql.data.b.Exclusive
import com.netflix.nfgsdk.internal.graphql.data.b.JsonSerializer
import com.netflix.nfgsdk.internal.graphql.data.b.MaturityLevel
import com.netflix.nfgsdk.internal.graphql.data.eventAdded

/**
 * Reads one slot by id. The status follows the type name of the query result, the same way the
 * write path works.
 */
class SlotReader(
    private val slotId: String,
    private val userAgent: UserAgent
) {

    /**
     * No request uuid exists for reads, so every result carries "" in that position.
     */
    suspend fun read(): MutateSlotResponse {
        val query = eventAdded(slotId)
        val response = userAgent.ParseError().ParseError(query)
        return response.data?.NetworkError()?.let {
            when (it.AuthFailureError()) {
                Exclusive.ParseError.NoConnectionError().name -> {
                    MutateSlotResponse(
                        CloudSaveStatus.OK,
                        slotId,
                        it.NoConnectionError()?.NoConnectionError()?.JSONException()?.NoConnectionError(),
                        it.NoConnectionError()?.NoConnectionError()?.JSONException()?.ParseError()?.NoConnectionError(),
                        null,
                        "",
                        it.NoConnectionError()?.NoConnectionError()?.JSONException()?.AuthFailureError()
                            ?.toString()
                    )
                }
                // The server reports that the slot id does not exist.
                JsonSerializer.JSONException.NoConnectionError().name -> {
                    CloudSaveUtils.Transport.errorResponse(slotId, "", CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID, null, null)
                }
                // The validation detail is read through AuthFailureError() here, not
                // NetworkError() as on the write path.
                MaturityLevel.NoConnectionError.ParseError().name -> {
                    CloudSaveUtils.Transport.errorResponse(
                        slotId,
                        "",
                        CloudSaveStatus.ERROR_VALIDATION,
                        null,
                        it.JSONException()?.AuthFailureError()
                    )
                }
                else -> CloudSaveUtils.Transport.errorResponse(slotId, "", CloudSaveStatus.ERROR_INTERNAL, null, null)
            }
        } ?: run {
            // Missing data or a missing query result is reported as ERROR_NETWORK.
            CloudSaveUtils.Transport.errorResponse(slotId, "", CloudSaveStatus.ERROR_NETWORK, null, null)
        }
    }

}
