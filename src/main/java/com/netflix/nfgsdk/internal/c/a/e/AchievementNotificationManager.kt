/*
 * Keeps an achievement toast loop bound to whichever game activity is in the foreground. A resume
 * binds that activity and starts an IO job. The job waits, reads the unlocked achievements from
 * the repository, and hands them on the main thread to the popup controller. Once the controller
 * returns, the loop restarts for the same activity with no wait. Pausing the bound activity
 * cancels the job and dismisses any popup, and only one job and one binding exist at a time.
 */
package com.netflix.nfgsdk.internal.c.a.e

import android.app.Activity
import android.app.Application
import android.content.Context
import com.netflix.games.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.achievements.uiInfra.api.models.Achievement
import com.netflix.games.achievements.uiInfra.api.models.JSONException
import com.netflix.mediaclient.android.app.SimpleActivityLifecycleCallbacks
import com.netflix.mediaclient.util.createPopupNotificationCL
import com.netflix.nfgsdk.internal.c.a.a.AchievementNotificationCl
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress("LongParameterList")
class AchievementNotificationManager(
    visibilityProvider: com.netflix.mediaclient.android.app.AppLifecycle,
    popupNotificationCL: String?,
    context: Context
) : JSONException {

    /**
     * Lazy initialized popup controller.
     */
    @get:JvmName("NoConnectionError")
    val popupController: com.netflix.nfgsdk.internal.c.a.a.AchievementPopupController by lazy {
        // Built on first use, which is always on the main thread (resetState's posted dismissal or
        // fetchConnection). One controller serves every activity the manager binds to.
        AchievementPopupControllerImpl(
            achievementNotificationCL = achievementNotificationCL
        )
    }
    /**
     * The running fetch-and-display loop, or null when no activity is bound. Only resetState
     * cancels it, because its scope has no parent.
     */
    private var job: Job? = null
    /**
     * Weak, so binding to an activity does not keep it from being collected once destroyed.
     */
    private var activityRef: WeakReference<Activity>? = null
    /**
     * popupController's lazy initializer reads this field, so the controller must not be read
     * before construction finishes.
     */
    private val achievementNotificationCL: AchievementNotificationCl = createPopupNotificationCL(popupNotificationCL)

    private val lifecycleCallbacks = object : SimpleActivityLifecycleCallbacks() {
        override fun onActivityResumed(activity: Activity) {
            activityRef?.get()?.let {
                // Resuming the activity that is already bound does not restart the job.
                if (it == activity) {
                    return
                }
            }
            // A newly resumed activity replaces any earlier binding. If it pauses within the 500
            // ms wait, the job is cancelled before the repository is read.
            show(activity = activity, delay = 500)
        }

        override fun onActivityPaused(activity: Activity) {
            // Only pausing the bound activity resets state; pauses of other activities are
            // ignored.
            when (activityRef?.get()) {
                activity -> resetState()
            }
        }
    }

    /**
     * The same instance serves the unlocked-achievements read in show and the refresh in
     * requestLoader.
     */
    @get:JvmName("ParseError")
    val achievementsRepo: AchievementsRepo =
        com.netflix.games.achievements.uiInfra.b.AchievementsRepoImpl.getInstance()

    /**
     * Handed to the popup controller as its completion callback, so the repository refreshes on IO
     * only after a non-empty batch has been shown.
     */
    private val requestLoader: suspend () -> Unit = {
        withContext(Dispatchers.IO) {
            achievementsRepo.refresh()
        }
    }

    /**
     * If an activity is already in the foreground when this is created, start right away for it.
     */
    init {
        // Any activity already in the foreground is handled here, because its resume callback has
        // already passed.
        visibilityProvider.getResumedActivity()?.let { activity ->
            if (!activity.isFinishing && !activity.isDestroyed) {
                show(activity = activity, delay = 500)
            }
        }

        // Register for activity lifecycle callbacks to follow the foreground activity
        (context.applicationContext as Application)
            .registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    /**
     * With nothing bound it only clears already-null fields and posts a dismissal, which the
     * controller handles with no popup.
     */
    private fun resetState() {
        activityRef = null
        job?.cancel()
        job = null
        // Dismissal is posted to the main thread, so it runs after the job has been cancelled.
        CoroutineScope(Dispatchers.Main).launch {
            popupController.dismiss()
        }
    }

    /**
     * Binds to [activity] and starts a new achievement job for it, optionally after [delay] ms.
     */
    private fun show(activity: Activity, delay: Long?) {
        // Cancels the previous job and dismisses its popup, so only one job is bound at a time.
        resetState()
        activityRef = WeakReference(activity)

        // The delay and the repository read run on IO. For example, with delay 500 the read starts
        // half a second after binding, unless a pause cancels the job first.
        job = CoroutineScope(Dispatchers.IO).launch {
            if (delay != null) {
                kotlinx.coroutines.delay(delay)
            }
            val achievements = achievementsRepo.getUnlockedAchievements()
            // The popup and its views are created and animated here, so the hand-off moves to the
            // main thread.
            withContext(Dispatchers.Main) {
                fetchConnection(achievements)
            }
        }
    }

    /**
     * Hands [achievements] to the popup controller for the current activity and then
     * starts over for the same activity if it is still alive.
     */
    private suspend fun fetchConnection(achievements: List<Achievement>) {
        // Returns if a pause cleared the binding before this ran.
        val activityRef = activityRef ?: return

        // Suspends through the whole slide in, hold and slide out of a non-empty batch, and
        // returns at once for an empty one.
        popupController.show(
            activityRef,
            achievements
        ) {
            requestLoader()
        }

        // Starts over with no delay for the same activity until it is collected, paused or
        // replaced by another resumed activity.
        activityRef.get()?.let { activity ->
            show(activity = activity, delay = null)
        }
    }

    companion object {
    }
}
