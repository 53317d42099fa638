/*
 * Stats outcomes, each with a fixed integer code; the codes run from 0 for OK to 10 with no gaps,
 * independent of ordinal.
 */
package com.netflix.android.api.stats

/**
 * Outcome of a stats request. [value] is the numeric code reported next to the name.
 */
enum class StatsStatus(val value: Int) {
    OK(0),
    ERROR_UNKNOWN_STAT(1),
    ERROR_ARCHIVED_STAT(2),
    ERROR_USER_PROFILE_NOT_SELECTED(3),
    ERROR_INTERRUPTED_BY_PROFILE_SWITCH(4),
    ERROR_PLATFORM_NOT_INITIALIZED(5),
    ERROR_TIMED_OUT(6),
    ERROR_NETWORK(7),
    ERROR_UNAVAILABLE(8),
    ERROR_INTERNAL(9),
    ERROR_UNKNOWN(10)
}
