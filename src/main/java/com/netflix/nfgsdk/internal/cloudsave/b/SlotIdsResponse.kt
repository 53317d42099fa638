/*
 * Pairs a status with the slot ids a fetch produced. The JVM getters are renamed, and Kotlin code
 * reads the values through extension functions of the same names.
 */
package com.netflix.nfgsdk.internal.cloudsave.b

import com.netflix.android.api.cloudsave.CloudSaveStatus

class SlotIdsResponse(
    @get:JvmName("AuthFailureError") val responseStatus: CloudSaveStatus,
    @get:JvmName("NetworkError") val slotIds: List<String>
) {
    /**
     * slotIds are compared by content and order, not by identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SlotIdsResponse) return false
        return responseStatus == other.responseStatus && slotIds == other.slotIds
    }

    /**
     * Must stay consistent with equals if another field is added.
     */
    override fun hashCode(): Int = responseStatus.hashCode() * 31 + slotIds.hashCode()

    override fun toString(): String = "SlotIdsResponse(responseStatus=$responseStatus, slotIds=$slotIds)"
}
