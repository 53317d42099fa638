/*
 * Fetches the account's slot ids with one GraphQL query and pairs them with a status. Exceptions
 * from the query are not caught and reach the caller.
 */
package com.netflix.nfgsdk.internal.cloudsave.b

import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressGetSlotIdsQuery

class SlotIdsRequest(
    private val userAgent: UserAgent
) {
    /**
     * Each server entry contributes its slotClientId, one per entry, so duplicate ids from the
     * server are kept.
     */
    suspend fun fetch(): SlotIdsResponse {
        val query = NgpProgressGetSlotIdsQuery()
        val response = userAgent.getGraphQLRepository()
            .query(query)

        // A missing body gives ERROR_NETWORK with an empty list. An empty list alone therefore
        // does not mean the account has no slots.
        val data = (response.data)?.ngpProgress_slots
            ?: return SlotIdsResponse(
                responseStatus = CloudSaveStatus.ERROR_NETWORK,
                slotIds = emptyList()
            )

        // Slot ids keep the server's order. An empty server list still yields OK.
        return SlotIdsResponse(
            responseStatus = CloudSaveStatus.OK,
            slotIds = data.map { it.slotClientId }
        )
    }
}
