/*
 * Holds the outcome of one slot request: a status, the slot and request ids, and, when the server
 * sent them, the snapshot id, base64 payload, error text and remote timestamp. Requests build it,
 * and the cloud-save operations read it to decide which database rows to write.
 */
package com.netflix.nfgsdk.internal.cloudsave.b

import com.netflix.android.api.cloudsave.CloudSaveStatus

/**
 * The JVM getter names differ from the property names. Java callers bind to those names, so
 * renaming them breaks those callers.
 */
class MutateSlotResponse(
    @get:JvmName("NoConnectionError") val responseStatus: CloudSaveStatus,
    @get:JvmName("NetworkError") val slotId: String,
    @get:JvmName("ParseError") val currentSnapshotId: String?,
    @get:JvmName("JSONException") val base64String: String?,
    @get:JvmName("AuthFailureError") val errorDescription: String?,
    @get:JvmName("ServerError") val requestUuid: String,
    @get:JvmName("Request") val remoteTimestamp: String?
) {
    /**
     * A second Kotlin name for responseStatus without a JvmName, so it compiles to its own
     * getStatus getter beside the renamed one.
     */
    val status get() = responseStatus

    /**
     * Equality covers all seven fields. hashCode must change whenever a field is added here.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MutateSlotResponse) return false
        // Kotlin's == on the nullable Strings treats two nulls as equal and never calls equals on
        // a null value.
        return responseStatus == other.responseStatus &&
            slotId == other.slotId &&
            currentSnapshotId == other.currentSnapshotId &&
            base64String == other.base64String &&
            errorDescription == other.errorDescription &&
            requestUuid == other.requestUuid &&
            remoteTimestamp == other.remoteTimestamp
    }

    /**
     * A null nullable field contributes 0 before the next multiply by 31.
     */
    override fun hashCode(): Int {
        // Example with every nullable field null: the result is ((s*31+i)*31^4 + u)*31, where s, i
        // and u are the hashes of responseStatus, slotId and requestUuid. Int overflow wraps
        // silently.
        var result = responseStatus.hashCode()
        result = result * 31 + slotId.hashCode()
        result = result * 31 + (currentSnapshotId?.hashCode() ?: 0)
        result = result * 31 + (base64String?.hashCode() ?: 0)
        result = result * 31 + (errorDescription?.hashCode() ?: 0)
        result = result * 31 + requestUuid.hashCode()
        result = result * 31 + (remoteTimestamp?.hashCode() ?: 0)
        return result
    }

    /**
     * This prints base64String in full, so the output grows with the payload size.
     */
    override fun toString(): String =
        "MutateSlotResponse(responseStatus=$responseStatus, slotId=$slotId, currentSnapshotId=$currentSnapshotId, " +
            "base64String=$base64String, errorDescription=$errorDescription, requestUuid=$requestUuid, " +
            "remoteTimestamp=$remoteTimestamp)"
}
