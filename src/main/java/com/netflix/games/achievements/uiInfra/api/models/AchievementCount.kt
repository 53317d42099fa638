/*
 * Plain pair of unlocked and total counts; as a data class it compares by value.
 */
package com.netflix.games.achievements.uiInfra.api.models

data class AchievementCount(val unlocked: Int, val total: Int)
