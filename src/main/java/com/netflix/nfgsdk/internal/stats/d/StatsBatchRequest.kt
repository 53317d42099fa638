/*
 * Abstracts a single send of a stats batch, so StatsBatchRequestFactory can return either a stored
 * request or a new one.
 */
package com.netflix.nfgsdk.internal.stats.d

import com.netflix.android.api.stats.Stats

/**
 * A stats batch request: send sends it and returns one result per stat, in the order given.
 */
interface StatsBatchRequest {
    fun send(): List<Stats.SubmitStatResult>
}
