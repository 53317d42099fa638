/*
 * Apollo descriptor for the GraphQL union UPIConfigurationOutcome, whose two member types come
 * from the RemovedContext and sendPriority companions.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

class LoggingEnvelope {
  companion object AuthFailureError {
    fun NoConnectionError() = upiConfigurationOutcomeType
    val upiConfigurationOutcomeType: UnionType = UnionType("UPIConfigurationOutcome",
        RemovedContext.NoConnectionError.JSONException(),
        sendPriority.NetworkError.NetworkError()
    )
  }
}
