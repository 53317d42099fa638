/*
 * Builds an AchievementNotificationCl that keeps at most one navigation session open: each showing
 * ends the previous session before opening its own, and a tap ends it.
 */
package com.netflix.mediaclient.util

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.NavigationLevel
import com.netflix.nfgsdk.internal.c.a.a.AchievementNotificationCl

/**
 * Client logging of the achievement notification: a navigation session from its showing until it
 * is tapped or the next one shows.
 */
fun createPopupNotificationCL(popupNotificationCL: String?): AchievementNotificationCl = object : AchievementNotificationCl {
    private var sessionId: Long? = null

    override fun onShown(achievementIds: List<String>) {
        // sessionId is null before the first showing or after a tap, and endSession is then handed
        // that null.
        Logger.endSession(sessionId)
        sessionId = Logger.startSession(NavigationLevel(AppView.achievementNotification, null))
    }

    override fun onTapped(achievementIds: List<String>) {
        Logger.endSession(sessionId)
        sessionId = null
    }
}
