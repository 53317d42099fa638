/*
 * Reads one cloud-save slot by running a GraphQL query through the user agent's repository and
 * turns the reply into a MutateSlotResponse. The reply's type name chooses the outcome: slot data
 * gives OK, the not-found and validation types give their own statuses, any other name gives
 * ERROR_INTERNAL, and missing data gives ERROR_NETWORK.
 */
package com.netflix.nfgsdk.internal.cloudsave.b

import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.c.CloudSaveUtils
import com.netflix.nfgsdk.internal.graphql.data.b.NGPProgress_Slot
import com.netflix.nfgsdk.internal.graphql.data.b.NGPProgress_SlotNotFoundError
import com.netflix.nfgsdk.internal.graphql.data.b.NGPProgress_ValidationError
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery

class SlotReader(
    private val slotId: String,
    private val userAgent: UserAgent
) {

    /**
     * Suspends while the query runs, and builds a new query on each call.
     */
    suspend fun read(): MutateSlotResponse {
        val query = NgpProgressReadSlotQuery(slotId)
        val response = userAgent.getGraphQLRepository().query(query)
        // If either data or NetworkError() is null, the elvis operator falls through to the run
        // block.
        return response.data?.NetworkError()?.let {
            // Matches the string from AuthFailureError() against each GraphQL type name.
            when (it.AuthFailureError()) {
                NGPProgress_Slot.type.name -> {
                    // Each field uses a safe-call chain, so a null link gives a null field instead
                    // of failing.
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
                NGPProgress_SlotNotFoundError.type.name -> {
                    CloudSaveUtils.Transport.errorResponse(slotId, "", CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID, null, null)
                }
                // Only this error case passes a detail value; the other cases pass null.
                NGPProgress_ValidationError.type.name -> {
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
            CloudSaveUtils.Transport.errorResponse(slotId, "", CloudSaveStatus.ERROR_NETWORK, null, null)
        }
    }

}
