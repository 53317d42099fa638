/*
 * Counts started activities through lifecycle callbacks registered on the Application at
 * construction; listeners fire only when the count crosses between 0 and 1. Activities started
 * before construction are never counted.
 */
package com.netflix.mediaclient.android.app

import android.app.Activity
import android.app.Application
import android.content.Context
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Follows the application's activities: how many are started, which one is resumed, and whether
 * the app is in the foreground. Listeners hear when the app enters and leaves the foreground. Each
 * start goes to NetflixActivityStateManager.
 */
class AppLifecycle(context: Context) : SimpleActivityLifecycleCallbacks() {

    /** Told when the app comes to the foreground (onForeground) or goes to the background. */
    interface Listener {
        fun onForeground(s: AppLifecycle)
        fun onBackground(s: AppLifecycle)
    }

    private val listeners = CopyOnWriteArraySet<Listener>()
    @Volatile private var startedCount = 0
    @Volatile private var resumed: WeakReference<Activity>? = null

    /**
     * The application context must be an Application, or the cast throws.
     */
    init {
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(this)
    }

    /** True while at least one activity is started. */
    fun isInForeground(): Boolean = startedCount > 0

    /** Number of started activities. */
    fun getStartedCount(): Int = startedCount

    /** The resumed activity, if any. */
    fun getResumedActivity(): Activity? = resumed?.get()

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    override fun onActivityStarted(activity: Activity) {
        // A game activity brought back may reopen the SDK screen it hid.
        com.netflix.mediaclient.ui.NetflixActivityStateManager.onAnyActivityStart(activity)
        // Only the step from 0 to 1 notifies: starting A gives 0→1 and onForeground, and starting
        // B over it gives 1→2 with no call.
        if (startedCount++ == 0) listeners.forEach { it.onForeground(this) }
    }

    override fun onActivityResumed(activity: Activity) {
        // Held weakly, so a destroyed activity is not kept alive here.
        resumed = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        // Clears only when the recorded activity pauses, so a late pause from another activity
        // keeps the current one.
        if (resumed?.get() === activity) resumed = null
    }

    override fun onActivityStopped(activity: Activity) {
        // The guard keeps the count at zero for a stop whose start was not seen. Stopping B and
        // then A goes 2→1→0, and only the last step calls onBackground.
        if (startedCount > 0 && --startedCount == 0) listeners.forEach { it.onBackground(this) }
    }
}
