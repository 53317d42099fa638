/*
 * Sealed, so a when over a status needs only the Unlocked and Locked cases; the repository builds
 * one from each server record.
 */
package com.netflix.games.achievements.uiInfra.api.models

import java.util.Date

sealed class AchievementStatus {
    /** Unlocked at a time (null when unreadable); read once its toast was shown. */
    class Unlocked(private val unlockedAt: Date?, val markedRead: Boolean) : AchievementStatus() {
        fun unlockedAt(): Date? = unlockedAt
    }

    /** Locked; a hidden one keeps its details secret. */
    class Locked(private val hidden: Boolean) : AchievementStatus() {
        fun isHidden(): Boolean = hidden
    }
}
