package com.netflix.unity.api.leaderboards;

import com.netflix.android.api.leaderboard.Leaderboards;

/**
 * Result callback implemented on the Unity side.
 */
public interface LeaderboardInfoCallback extends Leaderboards.LeaderboardInfoCallback {
}
