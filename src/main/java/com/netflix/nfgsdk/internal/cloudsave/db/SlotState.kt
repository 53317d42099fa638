/*
 * Rows store these constants by ordinal, so reordering or inserting constants changes the meaning
 * of every stored state.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

/**
 * State of a slot_table row, stored as its ordinal.
 */
internal enum class SlotState {
    LOCAL, REMOTE, CONFLICT;

    companion object {
        /** The state stored as [state], or null for an unknown value. */
        fun NetworkError(state: Int): SlotState? = values().getOrNull(state)
    }
}
