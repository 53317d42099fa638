/*
 * Declares the Apollo union type NGPStat_SubmitStatValueOutcome.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

class SeveredForVppa {
    companion object {
        /**
         * The union's possible types are one success result and two stat-definition errors. Each
         * is read from another class's companion when this initializer runs.
         */
        val type: UnionType = UnionType(
            "NGPStat_SubmitStatValueOutcome",
            com.netflix.nfgsdk.internal.graphql.data.b.NGPStat_SubmitStatValueSuccess.type,
            com.netflix.nfgsdk.internal.graphql.data.b.NGPStat_UnknownStatDefinitionError.type,
            com.netflix.nfgsdk.internal.graphql.data.b.NGPStat_ArchivedStatDefinitionError.type
        )
    }
}
