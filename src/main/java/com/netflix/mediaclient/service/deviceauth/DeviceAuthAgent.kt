package com.netflix.mediaclient.service.deviceauth

import com.netflix.mediaclient.service.JSONException
import com.netflix.mediaclient.util.eventAdded
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.util.UUID

/**
 * Device authentication agent: gives the device its ESN, kept in the preferences under
 * nf_drm_esn once made.
 */
class DeviceAuthAgent(clientContext: PlatformClientContext) : JSONException(clientContext, listOf()) {
    @Volatile private var esn: String? = null

    override fun TimeoutError() {
        esn = eventAdded.ParseError(c_(), "nf_drm_esn", null)
            ?: "NFANDROID-${com.netflix.mediaclient.service.deviceauth.b.NetworkError.ParseError()}-${UUID.randomUUID()}"
                .replace(' ', '_')
    }

    /** The device's ESN, null before initialization. */
    fun `Request$ResourceLocationType`(): String? = esn

    override fun AuthFailureError(): String = "deviceauth"
}
