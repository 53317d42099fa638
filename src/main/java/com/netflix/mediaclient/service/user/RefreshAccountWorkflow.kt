/*
 * Fetches the account again, asking for the SIZE_320 avatar dimension, and replaces the stored
 * profiles through the user manager. It then posts a status to the handler from userAgent.a_().
 * signIn resets the current profile to the primary one and clears activation, so the profile that
 * was current before is found again by guid and reactivated with its old gamer access token. With
 * no user logged in, no query is made and USER_PROFILES_FAILURE is posted.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.RefreshAccountQuery
import com.netflix.nfgsdk.internal.graphql.data.b.ProfileAvatarDimension
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Refreshes the account's profiles from the server. The current profile stays current, with its
 * gamer access token, while the account still has it.
 */
class RefreshAccountWorkflow(private val userAgent: UserAgentImpl) {
    fun interface RefreshAccountCallback {
        fun onRefreshAccountComplete(status: Status)
    }

    fun AuthFailureError(callback: RefreshAccountCallback?, forced: Boolean) {
        val handler = userAgent.a_().getHandler()
        if (!userAgent.isUserLoggedIn) {
            handler.post { callback?.onRefreshAccountComplete(NetflixStatus(StatusCode.USER_PROFILES_FAILURE)) }
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            val status = try {
                val query = RefreshAccountQuery(ProfileAvatarDimension.AuthFailureError.NetworkError(AvatarSize.SIZE_320.getDimension()))
                val account = userAgent.getGraphQLRepository().query(query).dataAssertNoErrors.account
                if (account == null) {
                    NetflixStatus(StatusCode.USER_PROFILES_FAILURE)
                } else {
                    val profiles = com.netflix.mediaclient.service.webclient.model.leafs.game.AccountDataMapper
                        .toAccountData(account.accountFields).userProfiles.orEmpty()
                    val current = userAgent.currentProfile
                    val userManager = userAgent.getUserManager()
                    userManager.signIn(profiles)
                    // Example: P2 is current with token T, and the new list holds P1 (primary) and
                    // P2. signIn makes P1 current, then this step reactivates P2 with T. If P2 is
                    // gone from the list, P1 stays current but not activated.
                    profiles.firstOrNull { it.profileGuid == current?.profileGuid }?.let {
                        it.gamerAccessToken = current?.gamerAccessToken
                        userManager.activateProfile(it)
                    }
                    NetflixStatus(StatusCode.OK)
                }
            } catch (e: Exception) {
                Log.error("nf_refreshAccount", "refresh failed: ${e.message}")
                NetflixStatus(StatusCode.NETWORK_ERROR)
            }
            handler.post { callback?.onRefreshAccountComplete(status) }
        }
    }
}
