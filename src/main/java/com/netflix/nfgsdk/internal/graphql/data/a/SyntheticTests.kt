/*
 * Describes a field that sends the operation variable appData as its payload argument. It reads
 * back a list of allocations, each with a testId and a cell.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.ReverseDelta

object SyntheticTests {
    private val testFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "testId", type = com.netflix.nfgsdk.internal.graphql.data.b.reinitForVppa.NoConnectionError.NoConnectionError().notNull()).build(),
        CompiledField.Builder(name = "cell", type = com.netflix.nfgsdk.internal.graphql.data.b.reinitForVppa.NoConnectionError.NoConnectionError().notNull()).build()
    )

    /**
     * The type is [T!], so the list itself may be null, but any element it holds is non-null. Both
     * testId and cell are non-null too, so every element must carry both values.
     */
    private val allocateSyntheticTestsSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "allocateSyntheticTests",
            type = ReverseDelta.ParseError.NetworkError().notNull().list())
            .arguments(arguments = listOf(
                CompiledArgument(name = "payload", value = CompiledVariable("appData"))
            ))
            .selections(selections = testFields)
            .build()
    )

    val selections: List<CompiledSelection>
        get() = allocateSyntheticTestsSelections
}
