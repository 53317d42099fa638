/*
 * Suspend queries that DatabaseManager forwards to; several share a name and differ only by
 * parameter or return types. State parameters carry SlotState ordinals, as ParseError's comparison
 * with SlotState.REMOTE.ordinal shows.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

/**
 * DAO of slot_table, implemented by SlotDao_Impl.
 */
internal interface SlotDao {
    suspend fun NetworkError(slot: Slot)

    suspend fun JSONException(profileGuid: String, slotId: String, state: Int)

    suspend fun AuthFailureError(profileGuid: String, slotId: String, requestUuid: String)

    /** Keeps only the row of this slot in the given state. */
    suspend fun AuthFailureError(profileGuid: String, slotId: String, state: Int)

    suspend fun AuthFailureError(profileGuid: String): List<String>

    suspend fun NoConnectionError(profileGuid: String, state: Int): List<String>

    suspend fun NoConnectionError(profileGuid: String, slotId: String, state: Int): Slot?

    suspend fun NetworkError(profileGuid: String, slotId: String, requestUuid: String): Slot?

    suspend fun NetworkError(profileGuid: String, slotId: String, state: Int): String?

    suspend fun JSONException(profileGuid: String): List<Slot>

    /**
     * Takes no profileGuid; notifyCallback uses it when it is given a null profileGuid.
     */
    suspend fun AuthFailureError(): List<Slot>
}
