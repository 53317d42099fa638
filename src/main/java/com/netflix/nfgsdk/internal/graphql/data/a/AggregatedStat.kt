/*
 * Describes the selections for reading one aggregated stat value. The value is chosen by a
 * statDefinitionName argument, which is filled at run time from the operation variable
 * aggregatedStatName. The result is a nullable object whose fields depend on which outcome type
 * comes back.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.ScreenResolution

object AggregatedStat {
    /**
     * The fragment condition NGPStat_StatValueOutcome is matched by three concrete types. A
     * success, an unknown-definition error and a not-found error therefore all get the same
     * StatValue fragment fields, and __typename tells them apart.
     */
    private val statSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "__typename", type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError().notNull()).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPStat_StatValueOutcome",
            possibleTypes = listOf("NGPStat_StatValueSuccess", "NGPStat_UnknownStatDefinitionError", "NGPStat_StatValueNotFoundError"))
            .selections(selections = com.netflix.nfgsdk.internal.graphql.data.fragment.c.StatValue.selections).build()
    )

    /**
     * The type has no notNull here, so the whole field may come back null.
     */
    private val aggregatedStatSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "ngpStat_aggregatedStatValue", type = ScreenResolution.ParseError.JSONException())
            .arguments(arguments = listOf(
                CompiledArgument(name = "statDefinitionName", value = CompiledVariable("aggregatedStatName"))
            ))
            .selections(selections = statSelections)
            .build()
    )

    val selections: List<CompiledSelection>
        get() = aggregatedStatSelections
}
