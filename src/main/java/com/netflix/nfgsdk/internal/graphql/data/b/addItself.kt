/*
 * Declares the Apollo union type SSOTokenRenewalOutcome with two possible member types, taken from
 * the companions of toJsonArray and ComplexOperation.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

class addItself {
    companion object {
        val type: UnionType = UnionType(
            "SSOTokenRenewalOutcome",
            com.netflix.nfgsdk.internal.graphql.data.b.toJsonArray.type,
            com.netflix.nfgsdk.internal.graphql.data.b.ComplexOperation.type
        )
    }
}
