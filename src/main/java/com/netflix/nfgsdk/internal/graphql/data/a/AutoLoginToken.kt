/*
 * Describes a single non-null leaf field, createAutoLoginToken, that has no sub-selections. Its
 * scope argument takes the value of the operation variable tokenScope when the operation runs.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

object AutoLoginToken {
    private val tokenSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "createAutoLoginToken", type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError().notNull())
            .arguments(arguments = listOf(
                CompiledArgument(name = "scope", value = CompiledVariable("tokenScope"))
            ))
            .build()
    )

    val selections: List<CompiledSelection>
        get() = tokenSelections
}
