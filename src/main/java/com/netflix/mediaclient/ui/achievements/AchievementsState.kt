/*
 * Controller input: offline flag and achievements, defaulting to online with none.
 */
package com.netflix.mediaclient.ui.achievements

import com.netflix.games.achievements.uiInfra.api.models.Achievement

data class AchievementsState
constructor(
    val offline: Boolean = false,
    val achievements: List<Achievement> = emptyList()
)
