/*
 * Fetches the SDK configuration with one GraphQL query built from the Android parameters, and
 * returns only the ngpSdkConfig part of the response data.
 */
package com.netflix.nfgsdk.internal.d

import com.apollographql.apollo3.api.Optional
import com.netflix.nfgsdk.internal.graphql.a.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.b.NGPSdkConfigParams
import com.netflix.nfgsdk.internal.graphql.data.b.NGPAndroidSdkConfigParams
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery

/**
 * Keeps no state between calls, so each fetch sends a new query through the repository.
 */
internal class SdkConfigRequest(
    private val androidConfigParams: NGPAndroidSdkConfigParams,
    private val graphQLRepository: GraphQLRepository
) {
    /**
     * Absent is sent when androidConfigParams is null, not an explicit null. dataAssertNoErrors
     * throws when the response has errors or no data.
     */
    suspend fun fetch() = graphQLRepository.query(
        NgpSdkConfigQuery(NGPSdkConfigParams(Optional.presentIfNotNull(androidConfigParams))))
        .dataAssertNoErrors
        .ngpSdkConfig
}
