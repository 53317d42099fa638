/*
 * Cloud save outcomes, each with a fixed integer code; reordering the constants would shift
 * ordinal but leave value unchanged.
 */
package com.netflix.android.api.cloudsave

/**
 * Outcome of a cloud save operation. [value] is the numeric code reported next to the name.
 */
enum class CloudSaveStatus(val value: Int) {
    OK(0),
    SLOT_CONFLICT(1),
    ERROR_UNKNOWN_SLOT_ID(2),
    ERROR_VALIDATION(3),
    ERROR_SLOT_LIMIT_EXCEEDED(4),
    ERROR_SIZE_LIMIT_EXCEEDED(5),
    ERROR_NETWORK(6),
    ERROR_INTERNAL(7),
    ERROR_INTERRUPTED_BY_PROFILE_SWITCH(8),
    ERROR_UNKNOWN(9)
}
