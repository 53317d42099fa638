/*
 * Builds the selection for ngpStat_submitStatValues, which sends the statsArray variable as its
 * data argument and reads back a list of outcomes. The outcome fields come from the shared
 * SubmitStatValueResult selections.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.StatValueType
import com.netflix.nfgsdk.internal.graphql.data.b.StringType
import com.netflix.nfgsdk.internal.graphql.data.fragment.c.SubmitStatValueResult

object StatSubmitSelections {
    private val submitStatValuesOutcomeFields = listOf(
        CompiledField.Builder("__typename", StringType.type().notNull()).build(),
        CompiledFragment.Builder(
            "NGPStat_SubmitStatValueOutcome",
            listOf("NGPStat_SubmitStatValueSuccess", "NGPStat_UnknownStatDefinitionError", "NGPStat_ArchivedStatDefinitionError")
        ).selections(SubmitStatValueResult.result()).build()
    )

    private val statSubmitFields = listOf(
        CompiledField.Builder("ngpStat_submitStatValues", StatValueType.type().notNull().list().notNull())
            .arguments(listOf(CompiledArgument("data", CompiledVariable("statsArray"))))
            .selections(submitStatValuesOutcomeFields)
            .build()
    )

    fun statSubmitSelections(): List<CompiledSelection> = statSubmitFields
}
