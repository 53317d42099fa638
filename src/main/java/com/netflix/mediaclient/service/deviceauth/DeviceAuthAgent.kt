package com.netflix.mediaclient.service.deviceauth

import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentReadyListener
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

    /** Reports DRM errors, once inside the repeat window. */
    val errorReporter = com.netflix.mediaclient.service.deviceauth.d.NetworkError(c_())

    override fun TimeoutError() {
        esn = eventAdded.ParseError(c_(), "nf_drm_esn", null)
            ?: "NFANDROID-${com.netflix.mediaclient.service.deviceauth.b.NetworkError.ParseError()}-${UUID.randomUUID()}"
                .replace(' ', '_')
        // The check's errors are logged events: it runs once client logging has started.
        a_().registerAgentReadyListener(com.netflix.mediaclient.service.logging.ParseError::class.java, object : AgentReadyListener {
            override fun onReady(agent: Agent) = checkDrm()

            override fun onFailed() {}
        })
    }

    /**
     * Makes a key request of the device's DRM: a success clears the last DRM error; a failure is
     * reported unless one was inside the repeat window.
     */
    private fun checkDrm() {
        try {
            com.netflix.mediaclient.service.deviceauth.d.values.NetworkError().ParseError()
            com.netflix.mediaclient.service.deviceauth.d.NetworkError.NoConnectionError(c_())
        } catch (e: Exception) {
            val statusCode = errorReporter.ParseError(e).JSONException()
            if (!com.netflix.mediaclient.service.deviceauth.d.NetworkError.AuthFailureError(c_(), statusCode)) {
                errorReporter.NoConnectionError(com.netflix.mediaclient.service.error.d.AuthFailureError.msl, statusCode, e)
            }
        }
    }

    /** The device's ESN, null before initialization. */
    fun `Request$ResourceLocationType`(): String? = esn

    override fun AuthFailureError(): String = "deviceauth"
}
