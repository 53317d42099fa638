/*
 * Shows one batch of achievements at a time in a popup over a weakly held activity, then tears it
 * down. show records the activity and builds the popup from a context that
 * JSONException.NetworkError derives from the activity. It lets the popup play the notification,
 * waits out a timer of 300 ms per achievement, runs the completion callback and dismisses. dismiss
 * clears whatever show left up, which is how the manager stops a display on pause. The open and
 * close callbacks report taps and shown batches to the client logger, and a tap also opens the
 * achievements screen.
 */
package com.netflix.nfgsdk.internal.c.a.e

import android.app.Activity
import com.netflix.games.achievements.uiInfra.api.models.Achievement
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.mediaclient.util.l10n.JSONException
import com.netflix.nfgsdk.internal.c.a.a.AchievementNotificationCl
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlin.coroutines.coroutineContext

class AchievementPopupControllerImpl(
    private val achievementNotificationCL: AchievementNotificationCl
) : com.netflix.nfgsdk.internal.c.a.a.AchievementPopupController {

    /**
     * Read by onOpen, so a tap reaches an activity only while a batch is on screen.
     */
    private var activityRef: WeakReference<Activity>? = null
    private var popup: com.netflix.nfgsdk.internal.c.a.e.d.AchievementNotificationPopup? = null

    override fun dismiss() {
        popup?.dismiss()
        popup = null
        activityRef = null
    }

    override suspend fun show(
        activityRef: WeakReference<Activity>,
        achievements: List<Achievement>,
        onSelectionDone: suspend () -> Unit
    ) {
        // An empty list returns at once and leaves any current popup and binding untouched.
        if (achievements.isEmpty()) {
            return
        }
        this.activityRef = activityRef

        activityRef.get()?.let { activity ->
            popup = com.netflix.nfgsdk.internal.c.a.e.d.AchievementNotificationPopup(JSONException.NetworkError(activity))
            // The child runs in the caller's context plus IO, so cancelling the caller also
            // cancels this wait.
            val fetchImageTask = CoroutineScope(coroutineContext + Dispatchers.IO).async {
                // The popup stays up 300 ms per achievement; for example, 3 achievements keep it
                // up for 900 ms.
                delay(300L * achievements.size)
            }
            // Suspends through the whole slide in, hold and slide out while the timer runs
            // alongside.
            popup?.NoConnectionError(
                activity,
                achievements,
                onOpen,
                onClose
            )
            // The wait ends at whichever finishes later, the display or the per-achievement timer.
            fetchImageTask.await()
            // The callback runs once the achievements were shown.
            if (achievements.isNotEmpty()) {
                onSelectionDone()
            }
        }
        // This cleanup also runs when the activity was already collected, so the popup and binding
        // are always cleared on return.
        popup?.dismiss()
        popup = null
        this.activityRef = null
    }

    /**
     * Reads the field, not show's parameter, so a tap after the popup was cleared finds no
     * activity and neither logs nor opens the screen.
     */
    private val onOpen: (List<String>) -> Unit = { files ->
        activityRef?.get()?.let { activity ->
            achievementNotificationCL.onTapped(files)
            AchievementsActivity.startAchievementsActivity(activity, files)
        }
    }

    /**
     * The presenter calls this as soon as the view is added, so every batch handed over is logged,
     * whether or not it was shown to the end.
     */
    private val onClose: (List<String>) -> Unit = { files ->
        achievementNotificationCL.onShown(files)
    }

    companion object {
    }
}
