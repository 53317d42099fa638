/*
 * Runs only for an activated profile. Its gamer access token is sent to NgpCheckAccessMutation on
 * an IO coroutine, and the result is handled in one task posted to the repository's handler. A
 * renewed token is passed to the listener first, then a denial's action is carried out.
 * FORCE_LOGOUT goes through the listener; reselection and app update go through the SDK UI from
 * the client context. Exceptions are only logged, so a failed check leaves the session as it was.
 */
package com.netflix.mediaclient.service.user.a

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserManager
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
class AccessCheck private constructor(
    private val repository: com.netflix.mediaclient.service.AgentRepository,
    private val userManager: UserManager
) {
    fun check(listener: AccessCheckListener) {
        // A profile that is only current after sign-in, and not yet activated, means no request
        // and no listener call.
        val profile = userManager.getActivatedProfile() ?: return
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val result = repository.getGraphQLRepository()
                    .mutate(NgpCheckAccessMutation(null, profile.gamerAccessToken))
                    .dataAssertNoErrors.ngpCheckAccess
                repository.getHandler().post {
                    result?.onNGPAccess?.renewedAccessToken?.let { listener.onGamerAccessTokenRenewed(it.token) }
                    result?.onNGPAccessDeniedError?.let { onDenied(it.action, listener) }
                }
            } catch (e: Exception) {
                Log.error("nf_checkAccess", "access check failed: ${e.message}")
            }
        }
    }

    private fun onDenied(action: NGPAccessDeniedErrorAction, listener: AccessCheckListener) {
        Log.error("nf_checkAccess", "access denied: $action")
        // A null client context leaves the profile gate and the update prompt undone, while
        // FORCE_LOGOUT still reaches the listener.
        val sdkUi = com.netflix.mediaclient.service.ContextUtils.getClientContext()?.values()
        when (action) {
            NGPAccessDeniedErrorAction.FORCE_LOGOUT -> listener.requestNgpAccessLogout(UserAgent.LogoutReason.NgpAccess, null)
            NGPAccessDeniedErrorAction.PROFILE_RESELECTION_REQUIRED -> sdkUi?.showProfileGate(ProfileGateReason.profileReselection)
            NGPAccessDeniedErrorAction.APP_UPDATE_REQUIRED -> sdkUi?.onAppUpdateRequired()
            else -> {}
        }
    }

    companion object {
        /**
         * The constructor is private, so instances come only from here.
         */
        fun create(repository: com.netflix.mediaclient.service.AgentRepository, userManager: UserManager) =
            AccessCheck(repository, userManager)
    }
}
