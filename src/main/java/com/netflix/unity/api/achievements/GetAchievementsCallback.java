package com.netflix.unity.api.achievements;

import com.netflix.games.achievements.Achievements;

/**
 * Result callback implemented on the Unity side.
 */
public interface GetAchievementsCallback extends Achievements.AchievementsCallback {
}
