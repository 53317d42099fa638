package com.netflix.nfgsdk.internal.d

import com.apollographql.apollo3.api.Optional
import com.netflix.nfgsdk.internal.graphql.a.AuthFailureError
import com.netflix.nfgsdk.internal.graphql.data.b.Esn
import com.netflix.nfgsdk.internal.graphql.data.b.isDisabled
import com.netflix.nfgsdk.internal.graphql.data.removeExclusiveContext

internal class SdkConfigRequest(
    private val androidConfigParams: isDisabled,
    private val graphQLRepository: AuthFailureError
) {
    /**
     * Absent is sent when androidConfigParams is null, not an explicit null. dataAssertNoErrors
     * throws when the response has errors or no data.
     */
    suspend fun fetch() = graphQLRepository.ParseError(
        removeExclusiveContext(Esn(Optional.presentIfNotNull(androidConfigParams))))
        .dataAssertNoErrors
        .ngpSdkConfig
}
