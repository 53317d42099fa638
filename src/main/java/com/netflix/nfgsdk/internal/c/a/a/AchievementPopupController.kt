package com.netflix.nfgsdk.internal.c.a.a

import android.app.Activity
import com.netflix.games.achievements.uiInfra.api.models.Achievement
import java.lang.ref.WeakReference

/** Shows newly unlocked achievements over the game's activity. */
interface AchievementPopupController {
    /** Dismisses the notification shown, if any. */
    fun dismiss()

    /**
     * Shows [achievements] over the activity until their notification is done; [onSelectionDone]
     * then runs.
     */
    suspend fun show(
        activityRef: WeakReference<Activity>,
        achievements: List<Achievement>,
        onSelectionDone: suspend () -> Unit
    )
}
