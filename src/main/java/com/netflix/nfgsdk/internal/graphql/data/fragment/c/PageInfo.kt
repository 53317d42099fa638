/*
 * Describes, for Apollo's compiled selections, the four fields read from a pageInfo object: two
 * non-null page flags and two cursors. The list is built once, when the object is first used, and
 * every call to pageInfo() returns that same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.c

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.b.eventAdded

// Compiled selection set of the pageInfo fragment (fragment.PageInfo)
object PageInfo {
    /**
     * Both flags are non-null; either cursor may be null.
     */
    private val pageInfoSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "hasNextPage", type = eventAdded.NetworkError.AuthFailureError().notNull()).build(),
        CompiledField.Builder(name = "hasPreviousPage", type = eventAdded.NetworkError.AuthFailureError().notNull()).build(),
        CompiledField.Builder(name = "startCursor", type = canSendEvent.JSONException.AuthFailureError()).build(),
        CompiledField.Builder(name = "endCursor", type = canSendEvent.JSONException.AuthFailureError()).build()
    )

    fun pageInfo(): List<CompiledSelection> = pageInfoSelections
}
