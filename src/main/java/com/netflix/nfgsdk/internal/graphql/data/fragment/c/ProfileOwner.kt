/*
 * Selects an owner's required ownerGuid and the owner's profiles. Each profile entry reads
 * __typename and then a Profile inline fragment whose fields come from ProfileFields.profile().
 * That call runs once, when profileSelections is initialized on first use of the object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.c

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.Logger
import com.netflix.nfgsdk.internal.graphql.data.b.WifiConnection
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent

object ProfileOwner {
    private val profileSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename", type = canSendEvent.JSONException
                    .AuthFailureError()
                    .notNull()
            ).build()
            ,

            CompiledFragment.Builder(
                typeCondition = "Profile",
                possibleTypes = listOf("Profile")
            )
            .selections(ProfileFields.profile())
            .build()
        )


    val selections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "ownerGuid", type = Logger.ParseError.AuthFailureError()
                    .notNull()
            ).build()
            ,

            CompiledField.Builder(
                name = "profiles", type = WifiConnection.NoConnectionError
                    .AuthFailureError().notNull().list().notNull()
            )
            .selections(profileSelections)
            .build()
        )

}
