/*
 * Declares the Apollo object type NGPAchievement_Unlocked, one of the two members of the
 * NGPAchievement_Status union.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class addPendingContexts {
    companion object {
        val type: ObjectType = ObjectType(
            name = "NGPAchievement_Unlocked"
        )
    }
}
