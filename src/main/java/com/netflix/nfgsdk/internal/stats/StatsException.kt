/*
 * Exception that carries a StatsStatus alongside its message and optional cause, read back through
 * currentStatus().
 */
package com.netflix.nfgsdk.internal.stats

import com.netflix.android.api.stats.StatsStatus

internal class StatsException(
    private val statusCode: StatsStatus,
    message: String,
    cause: Throwable?
) : Exception(message, cause) {

    fun currentStatus(): StatsStatus = statusCode
}
