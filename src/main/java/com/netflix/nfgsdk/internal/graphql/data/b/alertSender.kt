/*
 * Declares the Apollo union type NGPAchievement_Status, and NoConnectionError() returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

class alertSender {
    companion object ParseError {
        fun NoConnectionError() = type
        /**
         * The members are NGPAchievement_Unlocked from addPendingContexts and the object type held
         * by dumpSession.
         */
        val type: UnionType = UnionType(
            "NGPAchievement_Status",
            com.netflix.nfgsdk.internal.graphql.data.b.addPendingContexts.type,
            com.netflix.nfgsdk.internal.graphql.data.b.dumpSession.type
        )
    }
}
