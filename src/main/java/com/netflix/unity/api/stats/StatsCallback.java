package com.netflix.unity.api.stats;

import com.netflix.android.api.stats.Stats;

/**
 * Result callback implemented on the Unity side.
 */
public interface StatsCallback extends Stats.SubmitStatCallback, Stats.AggregatedStatCallback {
}
