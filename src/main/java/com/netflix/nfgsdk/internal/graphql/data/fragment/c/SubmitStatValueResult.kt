/*
 * Describes, as compiled selections, the result of submitting a stat value, which can be one of
 * three response types. A success type carries statDefinitionName, statValue and
 * aggregatedStatValue; two error types carry no fields of their own. The top-level list selects
 * __typename and adds one fragment per type, and __typename is the only thing that tells the two
 * errors apart. The leaf lists are built before the root that references them, and result()
 * returns the root.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.c

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.Logger
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.b.removeIfExclusiveContext

// Compiled selection sets for the result of submitting a stat value
object SubmitStatValueResult {

    /**
     * Root list; the other three lists are reached only as fragment selections inside it.
     */
    private val resultSelections: List<CompiledSelection>
    private val archivedStatSelections: List<CompiledSelection>
    /**
     * unknownStatSelections and archivedStatSelections each hold only __typename. They are
     * separate lists with identical content, one for each error fragment.
     */
    private val unknownStatSelections: List<CompiledSelection>
    private val statValueSelections: List<CompiledSelection>
    
    init {
        // All three success fields are non-null. statValue and aggregatedStatValue use the same
        // scalar type that LeaderboardEntryFields uses for its statValue.
        statValueSelections = listOf(CompiledField.Builder(
                    name = "statDefinitionName",
                    type = Logger.ParseError.AuthFailureError().notNull()
                )
                        .build(),
            CompiledField.Builder(
                    name = "statValue",
                    type = removeIfExclusiveContext.NoConnectionError.AuthFailureError().notNull()
                )
                        .build(),
            CompiledField.Builder(
                    name = "aggregatedStatValue",
                    type = removeIfExclusiveContext.NoConnectionError.AuthFailureError().notNull()
                )
                        .build()
            )

        unknownStatSelections = listOf(CompiledField.Builder(
                    name = "__typename",
                    type = canSendEvent.JSONException.AuthFailureError().notNull()
                )
                        .build()
            )

        archivedStatSelections = listOf(CompiledField.Builder(
                    name = "__typename",
                    type = canSendEvent.JSONException.AuthFailureError().notNull()
                )
                        .build()
            )

        // For example, a response typed NGPStat_ArchivedStatDefinitionError matches only the third
        // fragment, so the parsed data holds __typename alone. A response typed
        // NGPStat_SubmitStatValueSuccess also fills in the three stat fields. A type not listed
        // here yields only __typename.
        resultSelections = listOf(CompiledField.Builder(
                    name = "__typename",
                    type = canSendEvent.JSONException.AuthFailureError().notNull()
                )
                        .build(),
            CompiledFragment.Builder(
                        typeCondition = "NGPStat_SubmitStatValueSuccess",
                        possibleTypes = listOf("NGPStat_SubmitStatValueSuccess")
                )
                        .selections(statValueSelections)
                        .build(),
            CompiledFragment.Builder(
                        typeCondition = "NGPStat_UnknownStatDefinitionError",
                        possibleTypes = listOf("NGPStat_UnknownStatDefinitionError")
                )
                        .selections(unknownStatSelections)
                        .build(),
            CompiledFragment.Builder(
                        typeCondition = "NGPStat_ArchivedStatDefinitionError",
                        possibleTypes = listOf("NGPStat_ArchivedStatDefinitionError")
                )
                        .selections(archivedStatSelections)
                        .build()
            )
    }

    @JvmStatic
    fun result(): List<CompiledSelection> {
        return resultSelections
    }
}
