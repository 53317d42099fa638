/*
 * Declares the achievements component: reading the list and unlocking by name. Each answers once
 * through its callback with the shared Status enum. UnlockAchievementResult carries an
 * achievementName, so one callback can tell several unlocks apart.
 */
package com.netflix.games.achievements

import com.netflix.games.achievements.uiInfra.api.models.Achievement

/**
 * Achievements component.
 */
interface Achievements {
    /** The signed-in profile's achievements. */
    fun getAchievements(callback: AchievementsCallback)

    fun unlockAchievement(achievementName: String, callback: UnlockAchievementCallback)

    enum class Status {
        OK,
        ERROR_USER_PROFILE_NOT_SELECTED,
        ERROR_UNKNOWN_ACHIEVEMENT,
        ERROR_ARCHIVED_ACHIEVEMENT,
        ERROR_NETWORK,
        ERROR_UNKNOWN
    }

    class AchievementsResult(val status: Status, val achievements: List<Achievement>)

    class UnlockAchievementResult(val status: Status, val achievementName: String)

    fun interface AchievementsCallback {
        fun notifyAchievements(result: AchievementsResult)
    }

    fun interface UnlockAchievementCallback {
        fun notifyUnlockAchievement(result: UnlockAchievementResult)
    }
}
