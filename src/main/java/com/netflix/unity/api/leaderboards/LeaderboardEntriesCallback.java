package com.netflix.unity.api.leaderboards;

/**
 * Result callback implemented on the Unity side.
 */
public interface LeaderboardEntriesCallback {
}
