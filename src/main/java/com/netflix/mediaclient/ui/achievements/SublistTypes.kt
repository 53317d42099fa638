package com.netflix.mediaclient.ui.achievements

import com.netflix.games.achievements.uiInfra.api.models.AchievementStatus

/** The panel's sublist an achievement of this status goes in. */
internal fun AchievementStatus.getSublistType(): SublistTitlesController.SublistType = when (this) {
    is AchievementStatus.Unlocked -> SublistTitlesController.SublistType.UNLOCKED
    is AchievementStatus.Locked -> SublistTitlesController.SublistType.LOCKED
}
