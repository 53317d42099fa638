/*
 * Describes the selections that list progress slots, reading each slot's client id and the id of
 * its current snapshot.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.NGPProgress_Slot
import com.netflix.nfgsdk.internal.graphql.data.b.InputKind

object ProgressSlots {
    private val idSelections: List<CompiledSelection> =
        listOf(CompiledField.Builder(name = "id", type = com.netflix.nfgsdk.internal.graphql.data.b.Logger.ParseError.AuthFailureError().notNull()).build())

    private val slotSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "slotClientId", type = com.netflix.nfgsdk.internal.graphql.data.b.Logger.ParseError.AuthFailureError().notNull()).build(),
        CompiledField.Builder(name = "currentSnapshot", type = InputKind.JSONException.NoConnectionError().notNull()).selections(selections = idSelections).build()
    )

    /**
     * notNull().list().notNull() means [Slot!]!. An empty list is allowed, but neither the list
     * nor any slot may be null. Each slot's currentSnapshot is also non-null, unlike the one
     * selected in DeleteSlotProgress.
     */
    private val ngpProgressSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "ngpProgress_slots", type = NGPProgress_Slot.type.notNull().list().notNull()).selections(slotSelections).build()
    )

    val selections: List<CompiledSelection>
        get() = ngpProgressSelections
}
