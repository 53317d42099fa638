/*
 * Listens for user-agent events and turns each one into a single StatsManager call. Profile switch
 * and logout both fail the waiting callbacks, but with different statuses,
 * ERROR_INTERRUPTED_BY_PROFILE_SWITCH and ERROR_USER_PROFILE_NOT_SELECTED, so callers can tell
 * which event ended their request.
 */
package com.netflix.nfgsdk.internal.stats

import com.netflix.android.api.stats.StatsStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener

/**
 * Passes the user's sign-in and profile changes on to the StatsManager: a sign-in drops the stats
 * of profiles the account no longer has, and a profile switch or logout ends the callbacks still
 * waiting for a result.
 */
internal class UserStatusRelay(private val statsManager: StatsManager) : UserStatusListener {
    override fun onUserLogin() = statsManager.cleanupStatsFromOldAccount()

    override fun onProfileSwitched(profileGuid: String?) =
        StatsManager.cleanupPendingCallbacks(statsManager, StatsStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH)

    override fun onUserLogout(reason: UserAgent.LogoutReason) =
        StatsManager.cleanupPendingCallbacks(statsManager, StatsStatus.ERROR_USER_PROFILE_NOT_SELECTED)
}
