/*
 * Describes the selections for the ngpProgress_deleteSlot field. The field takes one input-object
 * argument and returns a nullable object whose shape depends on its concrete type. The nesting
 * runs from deleteSlotSelections to progressSelections, then to one of three per-type lists, and
 * in the conflict case down to currentSnapshotSelections. Each list is declared before the one
 * that uses it, since object properties are set in the order they are written.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.AppView
import com.netflix.nfgsdk.internal.graphql.data.b.InputKind

object DeleteSlotProgress {
    private val currentSnapshotSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "__typename", type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError().notNull()).build(),
        CompiledFragment.Builder(typeCondition = "NGPProgress_Snapshot",
            possibleTypes = listOf("NGPProgress_Snapshot"))
            .selections(selections = com.netflix.nfgsdk.internal.graphql.data.fragment.c.DirectDownloadEvent.selections)
            .build()
    )

    /**
     * Used for NGPProgress_SlotConflictError. currentSnapshot has no notNull, so it may be null
     * here, unlike the non-null currentSnapshot in ProgressSlots.
     */
    private val slotIdSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "currentSnapshot", type = InputKind.JSONException.NoConnectionError()).selections(selections = currentSnapshotSelections).build()
    )

    /**
     * Used for NGPProgress_DeleteSlotSuccess, where both ids are non-null.
     */
    private val slotConflictSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "slotClientId", type = com.netflix.nfgsdk.internal.graphql.data.b.Logger.ParseError.AuthFailureError().notNull()).build(),
        CompiledField.Builder(name = "lastSnapshotId", type = com.netflix.nfgsdk.internal.graphql.data.b.Logger.ParseError.AuthFailureError().notNull()).build()
    )

    /**
     * For NGPProgress_ValidationError, only a nullable description is read.
     */
    private val validationErrorSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "description", type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError()).build()
    )

    /**
     * Each fragment's possibleTypes holds only its own condition type, so __typename selects at
     * most one of the three branches. A type outside these three gets only __typename.
     */
    private val progressSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "__typename", type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError().notNull()).build(),
        CompiledFragment.Builder(typeCondition = "NGPProgress_SlotConflictError",
            possibleTypes = listOf("NGPProgress_SlotConflictError"))
            .selections(selections = slotIdSelections).build(),
        CompiledFragment.Builder(typeCondition = "NGPProgress_DeleteSlotSuccess",
            possibleTypes = listOf("NGPProgress_DeleteSlotSuccess"))
            .selections(selections = slotConflictSelections).build(),
        CompiledFragment.Builder(typeCondition = "NGPProgress_ValidationError",
            possibleTypes = listOf("NGPProgress_ValidationError")).selections(selections = validationErrorSelections).build()
    )

    /**
     * The data argument is an input object built from two variables whose names differ from its
     * keys. For example, slotName = "a" and snapShotId = "s1" become {slotClientId: "a",
     * currentSnapshotId: "s1"}.
     */
    private val deleteSlotSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "ngpProgress_deleteSlot", type = AppView.NetworkError.JSONException())
            .arguments(arguments = listOf(
                CompiledArgument(name = "data", value = mapOf("slotClientId" to CompiledVariable("slotName"), "currentSnapshotId" to CompiledVariable("snapShotId")))
            ))
            .selections(selections = progressSelections).build()
    )

    val selections: List<CompiledSelection>
        get() = deleteSlotSelections
}
