package com.netflix.mediaclient.service.user

import com.apollographql.apollo3.exception.ApolloException
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.RefreshAccountQuery
import com.netflix.nfgsdk.internal.graphql.data.b.EngagementState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Refreshes the account's profiles from the server (RefreshAccount): each stored profile takes its
 * new state (name, handle, configuration) and keeps its gamer access token; the current profile
 * stays current.
 */
class RefreshAccountWorkflow(private val userAgent: UserAgent) {
    fun interface RefreshAccountCallback {
        fun onRefreshAccountComplete(status: Status)
    }

    fun AuthFailureError(callback: RefreshAccountCallback?, forced: Boolean) {
        if (!userAgent.isUserLoggedIn) {
            callback?.onRefreshAccountComplete(NetflixStatus(StatusCode.USER_PROFILES_FAILURE))
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            val status = try {
                val account = userAgent.ParseError().ParseError(RefreshAccountQuery(EngagementState.AVATAR_SIZE_320))
                    .dataAssertNoErrors.account
                val manager = (userAgent as UserAgentImpl).sendPriority()
                account?.accountFields?.profiles?.let { com.netflix.mediaclient.service.webclient.model.leafs.game.ParseError.ParseError(it) }
                    ?.forEach { profile ->
                        profile.gamerAccessToken = manager.`Request$ResourceLocationType`()
                            ?.firstOrNull { it.profileGuid == profile.profileGuid }?.gamerAccessToken
                        manager.NoConnectionError(profile)
                    }
                com.netflix.mediaclient.android.app.JSONException.NetworkError
            } catch (e: ApolloException) {
                NetflixStatus(StatusCode.NETWORK_ERROR)
            }
            callback?.onRefreshAccountComplete(status)
        }
    }
}
