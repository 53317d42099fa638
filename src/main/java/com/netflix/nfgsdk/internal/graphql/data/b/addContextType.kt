/*
 * Declares the Apollo union type NGPProfileSwitchOutcome.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

class addContextType {
    companion object {
        /**
         * Its three possible member types come from the companions of error, getSchemaVersion and
         * CommandValue, and each is read when this initializer runs.
         */
        val type: UnionType = UnionType(
            "NGPProfileSwitchOutcome",
            com.netflix.nfgsdk.internal.graphql.data.b.error.type,
            com.netflix.nfgsdk.internal.graphql.data.b.getSchemaVersion.type,
            com.netflix.nfgsdk.internal.graphql.data.b.CommandValue.type
        )
    }
}
