package com.netflix.mediaclient.service.user.a

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.reinitForVppa
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.nfgsdk.internal.graphql.data.NgpCheckAccessMutation
import com.netflix.nfgsdk.internal.graphql.data.b.NGPAccessDeniedErrorAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The access check at start: for a current profile, asks the server whether access holds and
 * hands on the gamer access token it renewed. A denial signs the player out, asks for the
 * profile again or asks for an app update; the outcome is handled on the agents' thread.
 */
class NoConnectionError private constructor(
    private val repository: com.netflix.mediaclient.service.NoConnectionError,
    private val userManager: reinitForVppa
) {
    fun JSONException(listener: ParseError) {
        val profile = userManager.NoConnectionError() ?: return
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val result = repository.ParseError()
                    .mutate(NgpCheckAccessMutation(null, profile.gamerAccessToken))
                    .dataAssertNoErrors.ngpCheckAccess
                repository.NoConnectionError().post {
                    result?.onNGPAccess?.renewedAccessToken?.let { listener.onGamerAccessTokenRenewed(it.token) }
                    result?.onNGPAccessDeniedError?.let { onDenied(it.action, listener) }
                }
            } catch (e: Exception) {
                Log.JSONException("nf_checkAccess", "access check failed: ${e.message}")
            }
        }
    }

    private fun onDenied(action: NGPAccessDeniedErrorAction, listener: ParseError) {
        Log.JSONException("nf_checkAccess", "access denied: $action")
        val sdkUi = com.netflix.mediaclient.service.values.NoConnectionError()?.values()
        when (action) {
            NGPAccessDeniedErrorAction.FORCE_LOGOUT -> listener.requestNgpAccessLogout(UserAgent.LogoutReason.NgpAccess, null)
            NGPAccessDeniedErrorAction.PROFILE_RESELECTION_REQUIRED -> sdkUi?.showProfileGate(ProfileGateReason.profileReselection)
            NGPAccessDeniedErrorAction.APP_UPDATE_REQUIRED -> sdkUi?.onAppUpdateRequired()
            else -> {}
        }
    }

    companion object {
        fun AuthFailureError(repository: com.netflix.mediaclient.service.NoConnectionError, userManager: reinitForVppa) =
            NoConnectionError(repository, userManager)
    }
}
