/*
 * Each notification is posted as one task that walks the listener set in its iteration order. All
 * listeners therefore run on the handler's thread, after the work already queued there.
 */
package com.netflix.mediaclient.service.user

import android.os.Handler

/** Tells the user status listeners, on the handler's thread. */
object UserStatusNotifier {
    fun notifyLogin(handler: Handler, listeners: Set<UserStatusListener>) {
        handler.post { listeners.forEach { it.onUserLogin() } }
    }

    fun notifyLogout(handler: Handler, listeners: Set<UserStatusListener>, reason: UserAgent.LogoutReason) {
        handler.post { listeners.forEach { it.onUserLogout(reason) } }
    }

    fun notifyProfileSwitched(handler: Handler, listeners: Set<UserStatusListener>, profileGuid: String?) {
        handler.post { listeners.forEach { it.onProfileSwitched(profileGuid) } }
    }
}
