/*
 * Selects the fields of an achievement status by its concrete type: __typename first, then one
 * inline fragment for NGPAchievement_Unlocked and one for NGPAchievement_Locked. Only the fragment
 * whose possibleTypes contains the response's __typename applies. An unlocked status therefore
 * yields unlockedAt and markedReadAt, while a locked status yields isHidden. Achievement reaches
 * this list through its status fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.c

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.b.eventAdded

object AchievementStatus {
    /**
     * unlockedAt is required for an unlocked status, while markedReadAt has no notNull and may be
     * null.
     */
    private val unlockedSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "unlockedAt", type = com.netflix.nfgsdk.internal.graphql.data.b.EventSender.AuthFailureError.NoConnectionError()
                    .notNull()
            ).build()
            ,

            CompiledField.Builder(
                name = "markedReadAt", type = com.netflix.nfgsdk.internal.graphql.data.b.EventSender.AuthFailureError.NoConnectionError()
            ).build()
        )


    private val lockedSelections: List<CompiledSelection> =
        listOf(CompiledField.Builder(
            name = "isHidden", type = eventAdded.NetworkError
                .AuthFailureError()
                .notNull()).build())


    /**
     * The two private lists are declared above this one so they are already initialized when this
     * list is built.
     */
    val selections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename", type = canSendEvent.JSONException
                    .AuthFailureError()
                    .notNull()
            ).build()
            ,

            CompiledFragment.Builder(
                typeCondition = "NGPAchievement_Unlocked",
                possibleTypes = listOf("NGPAchievement_Unlocked")
            )
            .selections(unlockedSelections)
            .build()
            ,

            CompiledFragment.Builder(
                typeCondition = "NGPAchievement_Locked",
                possibleTypes = listOf("NGPAchievement_Locked")
            )
            .selections(lockedSelections)
            .build()
        )

}
