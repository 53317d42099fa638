/*
 * Counts the Netflix activities that are shown and tells listeners when the UI as a whole becomes
 * visible or hidden. Going from zero to one reports visible at once. Dropping to zero reports
 * hidden only after 500 ms, and only if the count is still zero, so switching between activities
 * does not cause a flicker. lastNotifiedVisible stops the same state from being reported twice.
 */
package com.netflix.mediaclient.ui

import android.os.Handler
import android.os.Looper
import com.netflix.mediaclient.Log

object UiVisibilityManager {

    fun registerUiVisibilityChangeListener(listener: UiVisibilityListener) {
        listeners.add(listener)
    }

    fun removeUiVisibilityChangeListener(listener: UiVisibilityListener) {
        listeners.remove(listener)
    }

    private var uiVisible = false
    private var lastNotifiedVisible = false
    private var activityCounter = 0
    /**
     * A set, so a listener that is registered twice is still notified once.
     */
    private val listeners = mutableSetOf<UiVisibilityListener>()

    fun incrementActivityCounter() {
        if (activityCounter == 0) {
            uiVisible = true
            notifyUiVisibility()
        }
        activityCounter++
        Log.debug("UiVisibilityManager", "Set activityCounter $activityCounter")
    }

    fun decrementActivityCounter() {
        activityCounter--
        Log.debug("UiVisibilityManager", "Set activityCounter $activityCounter")

        if (activityCounter == 0) {
            // For example, a count going 1, 0, 1 within 500 ms: the delayed check sees 1 and
            // reports nothing.
            Handler(Looper.getMainLooper()).postDelayed({
                updateUiVisibility()
            }, 500)
        }
    }

    private fun updateUiVisibility() {
        if (activityCounter == 0) {
            uiVisible = false
            notifyUiVisibility()
        }
    }

    private fun notifyUiVisibility() {
        val visible = uiVisible
        if (lastNotifiedVisible != visible) {
            Log.debug("UiVisibilityManager", "notifyUiVisibility: notifyUiVisible $visible")
            lastNotifiedVisible = visible
            listeners.forEach { listener ->
                listener.onNetflixUiVisibilityChange(visible)
            }
        }
    }

    interface UiVisibilityListener {
        fun onNetflixUiVisibilityChange(visible: Boolean)
    }
}
