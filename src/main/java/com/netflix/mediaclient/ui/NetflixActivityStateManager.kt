/*
 * Tracks how many Netflix activities are started and remembers which one was last hidden without
 * finishing, so that a later non-Netflix activity start can relaunch it. Start and stop hooks
 * change a shared atomic counter, and the stop that brings the counter to zero records the name.
 * Creating a Netflix activity, finishing one explicitly or restoring one clears that name.
 * onAnyActivityStart restores only in single task launch mode, which is assumed true until
 * onCheckUserAuth reads it from the manifest. The name is cleared before the relaunch, so each
 * remembered activity is restored at most once.
 */
package com.netflix.mediaclient.ui

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.errors.SdkErrorActivity
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import java.util.concurrent.atomic.AtomicInteger

object NetflixActivityStateManager {

    const val TAG = "netflixActivityState"

    enum class NetflixActivityName {
        SdkAuthActivity,
        SdkErrorActivity,
        MenuActivity,
        IdentityActivity,
        ProfilesGateActivity,
        ExternalLinkActivity,
        AchievementsActivity,
        Unknown
    }

    /**
     * Unknown means nothing to restore; only onNetflixActivityStop sets any other value.
     */
    private var lastActivityName: NetflixActivityName = NetflixActivityName.Unknown
    /**
     * Stays true until onCheckUserAuth reads the launch mode, so restoring works before that
     * lookup.
     */
    private var singleTaskLaunchMode: Boolean = true
    /**
     * Set only after a successful lookup, so a NameNotFoundException lets the next call try again.
     */
    private var launchModeChecked = false
    private val startedActivityCount = AtomicInteger()
    /**
     * Taken from the last hidden activity and passed on only when an SdkErrorActivity is restored.
     */
    private var expectingCheckAuthOnStart = false

    fun onNetflixActivityCreate(netflixActivity: NetflixActivity) {
        Log.info(TAG, "onNetflixActivityCreate ${netflixActivity.netflixActivityName}")
        // A newly created Netflix activity means the UI is back, so any pending restore is
        // dropped.
        lastActivityName = NetflixActivityName.Unknown
    }

    fun onNetflixActivityStart(netflixActivity: NetflixActivity) {
        startedActivityCount.getAndIncrement()
        Log.info(TAG, "onNetflixActivityStart ${netflixActivity.netflixActivityName} ${startedActivityCount.get()}")
    }

    fun onNetflixActivityStop(netflixActivity: NetflixActivity) {
        // Read before the decrement: a count of 1 gives true here, then falls to 0 below and the
        // activity is remembered.
        val wasShown = startedActivityCount.get() > 0
        Log.info(TAG, "onNetflixActivityStop $wasShown ${netflixActivity.netflixActivityName} ${netflixActivity.isFinishing}")
        startedActivityCount.getAndDecrement()
        // An activity that is finishing is not remembered, so only one merely sent to the
        // background can be restored.
        if (wasShown && startedActivityCount.get() <= 0 && !netflixActivity.isFinishing) {
            // Last started Netflix activity was hidden without finishing; remember it for a later restore
            Log.info(TAG, "onNetflixActivityStop remembering last activity ${netflixActivity.netflixActivityName}")
            lastActivityName = netflixActivity.netflixActivityName
            expectingCheckAuthOnStart = netflixActivity.isExpectingCheckAuthOnStart
        }
        Log.info(TAG, "onNetflixActivityStop ${netflixActivity.netflixActivityName} ${startedActivityCount.get()}")
    }

    fun onNetflixActivityExplicitFinish(netflixActivityName: NetflixActivityName) {
        Log.info(TAG, "onNetflixActivityExplicitFinish clearing $netflixActivityName")
        lastActivityName = NetflixActivityName.Unknown
    }

    fun isNetflixUiShown() = startedActivityCount.get() > 0

    fun onCheckUserAuth(activity: Activity) {
        if (launchModeChecked) {
            return
        }
        try {
            val activityInfo = activity.packageManager.getActivityInfo(activity.componentName, PackageManager.GET_META_DATA)
            Log.info(TAG, "launchMode=${activityInfo.launchMode}")
            // Any other mode, such as standard or singleTop, turns restoring off for the rest of
            // the process.
            singleTaskLaunchMode = activityInfo.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
            launchModeChecked = true
        } catch (e: PackageManager.NameNotFoundException) {
            Log.debug(TAG, e, "onCheckUserAuth")
        }
    }

    /**
     * When in single task launch mode:
     * Track the last started activity name.
     * If this activity is not a NetflixActivity
     * and a previous Netflix activity last started, but no longer visible
     * and the user brought back our app
     * start the corresponding Netflix activity
     */
    fun onAnyActivityStart(activity: Activity) {
        Log.info(TAG, "restoreNetflixActivityIfNeeded $activity $singleTaskLaunchMode")
        if (!singleTaskLaunchMode) {
            return
        }

        // Netflix activities never trigger a restore; only another activity of the app coming to
        // the front does.
        if (activity !is NetflixActivity && lastActivityName != NetflixActivityName.Unknown) {
            Log.info(TAG, "restoreNetflixActivityIfNeeded will restore $lastActivityName")
            val activityNameToStart = lastActivityName
            // Cleared before starting the activity, so a second non-Netflix start does not launch
            // it again.
            lastActivityName = NetflixActivityName.Unknown
            when (activityNameToStart) {
                NetflixActivityName.SdkAuthActivity -> {
                    Log.info(TAG, "restoreNetflixActivityIfNeeded starting SdkAuthActivity")
                    SdkAuthActivity.startSdkAuthActivity(activity)
                }
                NetflixActivityName.MenuActivity -> {
                    Log.info(TAG, "restoreNetflixActivityIfNeeded starting NetflixMenuSettingsActivity")
                    MenuActivity.startMenuSettingsActivity(activity)
                }
                // IdentityActivity is restored by opening the profiles gate, the same as
                // ProfilesGateActivity.
                NetflixActivityName.IdentityActivity -> {
                    Log.info(TAG, "restoreNetflixActivityIfNeeded starting ProfilesGateActivity")
                    ProfilesGateActivity.startProfilesGatesActivity(activity)
                }
                NetflixActivityName.ProfilesGateActivity -> {
                    Log.info(TAG, "restoreNetflixActivityIfNeeded starting ProfilesGateActivity")
                    ProfilesGateActivity.startProfilesGatesActivity(activity)
                }
                NetflixActivityName.SdkErrorActivity -> {
                    Log.info(TAG, "restoreNetflixActivityIfNeeded starting SdkErrorActivity")
                    // Puts the saved check-auth flag into the extras, so the restored error screen
                    // behaves as it did before it was hidden.
                    val errorActivityBundle = NetflixActivity.setShouldCheckAuthOnStart(Bundle(), expectingCheckAuthOnStart)
                    SdkErrorActivity.startSdkErrorActivity(activity, errorActivityBundle)
                }
                else -> {
                    Log.info(TAG, "restoreNetflixActivityIfNeeded couldn't restore unknown activity.")
                }
            }
        } else {
            Log.info(TAG, "restoreNetflixActivityIfNeeded not starting anything.")
        }
    }
}
