/*
 * Defines the NGPStat_SubmitStatValueSuccess object type, with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class NGPStat_SubmitStatValueSuccess {
    companion object {
        /**
         * Reads type when called and so returns the same instance every time.
         */
        fun NoConnectionError() = type
        /**
         * One of three members of NGPStat_SubmitStatValueOutcome, declared in SeveredForVppa.
         */
        val type: ObjectType = ObjectType(
            name = "NGPStat_SubmitStatValueSuccess"
        )
    }
}
