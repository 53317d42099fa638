/*
 * Implements SdkUiApi by starting the auth, profile gate or error activity with the context that
 * clientContext.JSONException() returns. The error path also logs the status through SdkUICLImpl
 * before the screen opens.
 */
package com.netflix.mediaclient.ui.impl

import android.os.Bundle
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.api.SdkUiApi
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.errors.SdkErrorActivity
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * Opens the SDK's screens for the agents, from the application context.
 */
class SdkUiImpl(private val clientContext: PlatformClientContext, private val cl: SdkUICLImpl) : SdkUiApi {

    override fun showLoginPasswordUi() = SdkAuthActivity.startSdkAuthActivity(clientContext.JSONException())

    override fun showProfileGate(reason: ProfileGateReason) =
        ProfilesGateActivity.startProfilesGatesActivity(clientContext.JSONException(), reason)

    override fun launchErrorActivityForStatus(status: Status) {
        // Logged before the screen starts, so every error screen shown this way is counted, the
        // update one included.
        cl.logErrorShown(status)
        // A status without a message shows its code's enum name instead.
        val message = status.getMessage() ?: status.getStatusCode().name
        SdkErrorActivity.startSdkErrorActivity(clientContext.JSONException(), Bundle().apply {
            putString(SdkErrorActivity.EXTRA_MESSAGE, message)
        })
    }

    /** An update is required: the player is told on the error screen. */
    override fun onAppUpdateRequired() =
        launchErrorActivityForStatus(com.netflix.mediaclient.android.app.CommonStatus.NGP_ACCESS_APP_UPDATE_REQUIRED)
}
