/*
 * Selects a stat lookup result that can be one of three concrete types: a success carrying the
 * stat definition name and aggregated value, or one of two error types. __typename is read at the
 * top so the result type can be told apart. One inline fragment per type then supplies that type's
 * fields. Only the success fragment adds data fields, and the error branches select nothing beyond
 * __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.c

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.Logger
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.b.removeIfExclusiveContext

object StatValue {
    /**
     * statDefinitionName and aggregatedStatValue are both required whenever the success type is
     * returned.
     */
    private val successSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "statDefinitionName", type = Logger.ParseError.AuthFailureError()
                    .notNull()
            ).build()
            ,

            CompiledField.Builder(
                name = "aggregatedStatValue", type = removeIfExclusiveContext.NoConnectionError.AuthFailureError()
                    .notNull()
            ).build()
        )


    /**
     * Both error lists hold only __typename, so a caller tells the errors apart by type name
     * alone. For example, a response typed NGPStat_StatValueNotFoundError matches only the third
     * fragment and yields no value fields.
     */
    private val unknownDefinitionSelections: List<CompiledSelection> =
        listOf(CompiledField.Builder(
            name = "__typename", type = canSendEvent.JSONException
                .AuthFailureError()
                .notNull()).build())


    private val notFoundSelections: List<CompiledSelection> =
        listOf(CompiledField.Builder(
            name = "__typename", type = canSendEvent.JSONException
                .AuthFailureError()
                .notNull()).build())


    /**
     * Depends on the three private lists above, which must stay declared before it so they are
     * initialized first.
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
                typeCondition = "NGPStat_StatValueSuccess",
                possibleTypes = listOf("NGPStat_StatValueSuccess")
            )
            .selections(successSelections)
            .build()
            ,

            CompiledFragment.Builder(
                typeCondition = "NGPStat_UnknownStatDefinitionError",
                possibleTypes = listOf("NGPStat_UnknownStatDefinitionError")
            )
            .selections(unknownDefinitionSelections)
            .build()
            ,

            CompiledFragment.Builder(
                typeCondition = "NGPStat_StatValueNotFoundError",
                possibleTypes = listOf("NGPStat_StatValueNotFoundError")
            )
            .selections(notFoundSelections)
            .build()
        )

}
