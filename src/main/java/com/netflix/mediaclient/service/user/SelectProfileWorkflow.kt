/*
 * Selecting a profile needs it in the local profile list. A null or unknown id fails at once with
 * USER_PROFILES_FAILURE and no request is sent. Otherwise the server switch runs on an IO
 * coroutine. A missing success branch becomes USER_PROFILES_FAILURE carrying the server's failure
 * text, and any exception becomes NETWORK_ERROR.
 */
package com.netflix.mediaclient.service.user

import android.os.Handler
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Profile selection: switches to the profile on the server, then makes it current with the gamer
 * access token it got, marks it in the MSL store, logs with its contexts, tells the listeners and
 * has the SSO token manager create or renew the token it shares.
 */
open class SelectProfileWorkflow(
    private val handler: Handler,
    private val userAgent: UserAgentImpl,
    private val mslAgent: com.netflix.mediaclient.service.msl.MslAgent,
    private val loggingAgent: com.netflix.mediaclient.service.logging.LoggingAgent
) {
    fun NetworkError(profileId: String?, pin: String?, callback: UserAgentCallback?) {
        // allProfiles may be null when nothing is signed in; that is treated like an unknown id.
        val profile = userAgent.allProfiles?.firstOrNull { it.profileGuid == profileId }
        if (profileId == null || profile == null) {
            handler.post { callback?.onProfileSelected(NetflixStatus(StatusCode.USER_PROFILES_FAILURE), null) }
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            val status = try {
                val result = userAgent.getGraphQLRepository().mutate(ProfileSwitchMutation(profileId, pin))
                    .dataAssertNoErrors.ngpProfileSwitch
                val switched = result?.onNGPProfileSwitchSuccess
                if (switched == null) {
                    // The server's text says why (a PIN missing or wrong, a deleted profile...).
                    NetflixStatus(StatusCode.USER_PROFILES_FAILURE, result?.onNGPProfileSwitchFailure?.localizedString?.value)
                } else {
                    // The token is set on the listed profile object before activateProfile, so the
                    // copy that activateProfile saves carries it.
                    profile.gamerAccessToken = switched.accessToken.token
                    userAgent.getUserManager().activateProfile(profile)
                    mslAgent.markUserTokens(profileId)
                    loggingAgent.`Request$ResourceLocationType`()
                    // The listeners are posted to the same handler as the final callback and
                    // before it, so they run first.
                    UserStatusNotifier.notifyProfileSwitched(handler, userAgent.getListeners(), profileId)
                    userAgent.getSsoTokenManager().createOrRenew()
                    NetflixStatus(StatusCode.OK)
                }
            } catch (e: Exception) {
                Log.error("nf_profileSwitch", "profile switch failed: ${e.message}")
                NetflixStatus(StatusCode.NETWORK_ERROR)
            }
            // The profile is passed only with a succeeded status; every failure pairs with null.
            handler.post { callback?.onProfileSelected(status, if (status.isSucceeded()) profile else null) }
        }
    }
}

/** Profile selection on a television: the same steps. */
typealias TvSelectProfileWorkflow = SelectProfileWorkflow
