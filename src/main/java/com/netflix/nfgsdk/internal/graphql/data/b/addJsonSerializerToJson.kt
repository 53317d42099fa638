package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

class addJsonSerializerToJson {
    companion object NetworkError {
        fun ParseError() = type
        /**
         * NGPProgress_SaveSlotOutcome has seven member types. Each response holds exactly one,
         * identified by its schema name.
         */
        val type: UnionType = UnionType(
            "NGPProgress_SaveSlotOutcome",
            com.netflix.nfgsdk.internal.graphql.data.b.Data.type,
            com.netflix.nfgsdk.internal.graphql.data.b.LoggingSchema.type,
            com.netflix.nfgsdk.internal.graphql.data.b.ErrorDetails.type,
            com.netflix.nfgsdk.internal.graphql.data.b.JsonSerializer.type,
            com.netflix.nfgsdk.internal.graphql.data.b.trackingInfo.type,
            com.netflix.nfgsdk.internal.graphql.data.b.toJSONObject.type,
            com.netflix.nfgsdk.internal.graphql.data.b.MaturityLevel.type
        )
    }
}
