package com.netflix.unity.api.achievements;

/**
 * Result callback implemented on the Unity side.
 */
public interface UnlockAchievementCallback {
}
