package com.netflix.games.achievements.uiInfra.api

import com.netflix.games.achievements.uiInfra.api.models.Achievement
import kotlinx.coroutines.flow.Flow

/** The signed-in profile's achievements, fetched from the server and kept. */
interface AchievementsRepo {
    /** Refreshes once collected, then gives every list kept (null until the first fetch), sorted as asked. */
    fun achievements(request: AchievementsRequest): Flow<List<Achievement>?>

    /** Fetches the achievements again. */
    suspend fun refresh()

    /** Waits for unlocked achievements not yet shown, marks them read and gives them. */
    suspend fun getUnlockedAchievements(): List<Achievement>
}
