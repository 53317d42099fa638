/*
 * Starts a navigation-level logging session for the achievements view and ends it, keeping the
 * returned id between the two calls.
 */
package com.netflix.mediaclient.ui.achievements

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.NavigationLevel

/** Client logging of the achievements panel: one navigation session while it is visible. */
class AchievementsCL {
    private var sessionId: Long? = null

    fun navigationLevelSessionStart() {
        sessionId = Logger.startSession(NavigationLevel(AppView.achievements, null))
    }

    fun navigationLevelSessionEnd() {
        Logger.endSession(sessionId)
        // Cleared so a repeated end call does not pass the old id again.
        sessionId = null
    }
}
