/*
 * Each call reads the user agent anew. The profiles are reported through a synchronous callback,
 * while the handle requests run as suspend calls made as that agent.
 */
package com.netflix.mediaclient.ui.identity

import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest

/**
 * The handle screen's access to the running platform's user agent: the profiles, and the handle
 * requests made as the current profile. Without a platform the profiles answer
 * USER_PROFILES_FAILURE and the requests null.
 */
internal class IdentityRepository {
    /**
     * A getter rather than a stored value, so each call sees the platform as it is at that moment.
     */
    private val userAgent: UserAgent?
        get() = NetflixPlatformProvider.getNetflixPlatform()?.getAgentRepository()?.getAgent(UserAgent::class.java)

    /** The account's profiles and the current one. */
    fun getProfilesList(callback: (Status?, List<UserProfile>?, UserProfile?) -> Unit) {
        // Read once so the profile list and the current profile come from the same agent.
        val agent = userAgent
        val profiles = agent?.allProfiles
        if (profiles == null) {
            callback(CommonStatus.USER_PROFILES_FAILURE, null, null)
        } else {
            // toList hands the callback its own list; the callback runs on the caller's thread
            // before this method returns.
            callback(CommonStatus.OK, profiles.toList(), agent.currentProfile)
        }
    }

    suspend fun checkHandleAvailability(handle: String): CheckHandleAvailabilityRequest.Result? =
        userAgent?.let { CheckHandleAvailabilityRequest(it, handle).checkAvailability() }

    suspend fun setHandle(handle: String): SetHandleRequest.Result? =
        userAgent?.let { SetHandleRequest(it, handle).execute() }
}

// The handle results' fields under the names the view model reads them by.
internal fun CheckHandleAvailabilityRequest.Result.NoConnectionError() = status
internal fun CheckHandleAvailabilityRequest.Result.JSONException() = alert
internal fun SetHandleRequest.Result.NetworkError() = status
internal fun SetHandleRequest.Result.JSONException() = alert
internal fun AlertFields.ParseError() = errorCode
