/*
 * A full-width PopupWindow anchored to the top centre of an activity's decor view, whose
 * FrameLayout content holds the sliding notification. NoConnectionError shows the window, then
 * suspends while a presenter bound to that container plays the slide in, hold and slide out. The
 * caller dismisses the window afterwards.
 */
package com.netflix.nfgsdk.internal.c.a.e.d

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import com.netflix.games.achievements.uiInfra.api.models.Achievement

/** The popup window at the top of the game's activity that the achievement notification slides in. */
internal class AchievementNotificationPopup(context: Context) : PopupWindow(context) {
    private val container = FrameLayout(context)

    init {
        contentView = container
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // With no background drawable, only the notification view itself is drawn over the game.
        setBackgroundDrawable(null)
    }

    /** Shows the popup over [activity] and slides the achievements' notification in and out. */
    suspend fun NoConnectionError(
        activity: Activity,
        achievements: List<Achievement>,
        onClicked: (List<String>) -> Unit,
        onCollected: (List<String>) -> Unit
    ) {
        showAtLocation(activity.window.decorView, Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 0)
        AchievementNotificationPresenter(container).showAchievements(achievements, onClicked, onCollected)
    }
}
