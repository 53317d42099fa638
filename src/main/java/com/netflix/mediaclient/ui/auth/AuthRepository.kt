/*
 * Looks the user agent up again on every call through the platform provider, so it follows a
 * platform created or torn down while screens are open. Each method forwards to the agent, adapts
 * its callback object to a Kotlin lambda and passes the agent's status unchanged. A missing agent
 * short-circuits with an immediate callback.
 */
package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentCallback
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery

/**
 * The sign-in screens' access to the running platform's user agent. Without a platform every
 * request ends with NGP_PLATFORM_NOT_CREATED.
 */
class AuthRepository {
    private val userAgent: UserAgent?
        get() = NetflixPlatformProvider.getNetflixPlatform()?.getAgentRepository()?.getAgent(UserAgent::class.java)

    private val notCreated: Status get() = NetflixStatus(StatusCode.NGP_PLATFORM_NOT_CREATED)

    /**
     * False both when no one is signed in and when there is no platform.
     */
    fun isLoggedIn(): Boolean = userAgent?.isUserLoggedIn == true

    fun login(loginParams: LoginParams, callback: (Status) -> Unit) {
        // The elvis return calls the callback at once and leaves the function, so the not-created
        // status arrives on the calling thread.
        val agent = userAgent ?: return callback(notCreated)
        agent.loginUser(loginParams, object : UserAgentCallback {
            // Only the login callback is overridden; the profile is dropped and only the status
            // goes on.
            override fun onLoginComplete(status: Status, profile: UserProfile?) = callback(status)
        })
    }

    /** The account's profiles; none reports USER_PROFILES_FAILURE. */
    fun getProfilesList(callback: (Status, List<UserProfile>) -> Unit) {
        // A missing agent and a missing list are treated alike.
        val profiles = userAgent?.allProfiles
        if (profiles == null) {
            callback(com.netflix.mediaclient.android.app.CommonStatus.USER_PROFILES_FAILURE, listOf())
        } else {
            // toList copies into a new list, so callers can keep it without seeing later changes
            // to the agent's collection.
            callback(com.netflix.mediaclient.android.app.CommonStatus.OK, profiles.toList())
        }
    }

    fun refreshProfiles(callback: (Status) -> Unit) {
        val agent = userAgent ?: return callback(notCreated)
        agent.refreshProfiles { status -> callback(status) }
    }

    /**
     * The pin is passed through as given.
     */
    fun selectProfile(profileGuid: String, pin: String, callback: (Status, UserProfile?) -> Unit) {
        val agent = userAgent ?: return callback(notCreated, null)
        agent.selectProfile(profileGuid, pin, object : UserAgentCallback {
            override fun onProfileSelected(status: Status, profile: UserProfile?) = callback(status, profile)
        })
    }

    /** Signs the player out; without a platform nothing is done and the callback is not called. */
    fun logout(callback: (Status) -> Unit) {
        // The data string from the agent is dropped; only the status reaches the callback.
        userAgent?.logoutUser(object : UserAgentCallback {
            override fun onLogoutComplete(status: Status, data: String?) = callback(status)
        })
    }

    fun fetchLoginConfig(callback: (Status, NgpLoginConfigurationQuery.Data?) -> Unit) {
        val agent = userAgent ?: return callback(notCreated, null)
        agent.getNgpLoginConfiguration(object : UserAgent.NgpLoginConfigCallback {
            // Success always pairs CommonStatus.OK with non-null data, and failure always pairs
            // the agent's status with null.
            override fun onLoginConfigSuccess(data: NgpLoginConfigurationQuery.Data) =
                callback(com.netflix.mediaclient.android.app.CommonStatus.OK, data)

            override fun onLoginConfigFail(status: Status) = callback(status, null)
        })
    }
}
