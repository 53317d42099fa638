package com.netflix.mediaclient.service.user.a

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.reinitForVppa
import com.netflix.nfgsdk.internal.graphql.data.NgpCheckAccessMutation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The access check at start: for a current profile, asks the server whether access holds and
 * hands on the gamer access token it renewed.
 */
class NoConnectionError private constructor(
    private val repository: com.netflix.mediaclient.service.NoConnectionError,
    private val userManager: reinitForVppa
) {
    fun JSONException(listener: ParseError) {
        val profile = userManager.NoConnectionError() ?: return
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val access = repository.ParseError()
                    .JSONException(NgpCheckAccessMutation(null, profile.gamerAccessToken))
                    .dataAssertNoErrors.ngpCheckAccess?.onNGPAccess
                access?.renewedAccessToken?.let { listener.onGamerAccessTokenRenewed(it.token) }
            } catch (e: Exception) {
                Log.JSONException("nf_checkAccess", "access check failed: ${e.message}")
            }
        }
    }

    companion object {
        fun AuthFailureError(repository: com.netflix.mediaclient.service.NoConnectionError, userManager: reinitForVppa) =
            NoConnectionError(repository, userManager)
    }
}
