package com.netflix.unity.api.stats;

/**
 * Result callback implemented on the Unity side.
 */
public interface StatsCallback {
}
