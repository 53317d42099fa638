/*
 * Declares the Apollo union type NGPProgress_SaveSlotOutcome, and ParseError() returns the stored
 * union. A value typed as this union is one of its seven member object types, told apart by
 * __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

class addJsonSerializerToJson {
    companion object NetworkError {
        fun ParseError() = type
        /**
         * The members are one success type and six failure types: slot limit, slot conflict, slot
         * not found, snapshot checksum, size limit and validation. Each is read from its own
         * class's companion when this initializer runs.
         */
        val type: UnionType = UnionType(
            "NGPProgress_SaveSlotOutcome",
            com.netflix.nfgsdk.internal.graphql.data.b.NGPProgress_SaveSlotSuccess.type,
            com.netflix.nfgsdk.internal.graphql.data.b.NGPProgress_SlotLimitExceededError.type,
            com.netflix.nfgsdk.internal.graphql.data.b.NGPProgress_SlotConflictError.type,
            com.netflix.nfgsdk.internal.graphql.data.b.NGPProgress_SlotNotFoundError.type,
            com.netflix.nfgsdk.internal.graphql.data.b.SnapshotChecksumErrorType.type,
            com.netflix.nfgsdk.internal.graphql.data.b.SizeLimitExceededErrorType.type,
            com.netflix.nfgsdk.internal.graphql.data.b.NGPProgress_ValidationError.type
        )
    }
}
