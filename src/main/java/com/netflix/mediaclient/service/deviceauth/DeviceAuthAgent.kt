package com.netflix.mediaclient.service.deviceauth

import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.JSONException
import com.netflix.mediaclient.util.eventAdded
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.util.UUID

/**
 * Device authentication agent: gives the device its ESN, kept in the preferences under
 * nf_drm_esn once made; keeps the MSL user id and key that the MSL device context stores.
 */
class DeviceAuthAgent(clientContext: PlatformClientContext) : JSONException(clientContext, listOf()) {
    @Volatile private var esn: String? = null

    /** Reports DRM errors, once inside the repeat window. */
    val errorReporter = com.netflix.mediaclient.service.deviceauth.d.NetworkError(c_())

    override fun TimeoutError() {
        // An ESN migration that MSL asked for (nf_drm_force_esn_migration) gives the device a new ESN at this start.
        val migrate = android.preference.PreferenceManager.getDefaultSharedPreferences(c_())
            .getBoolean("nf_drm_force_esn_migration", false)
        eventAdded.AuthFailureError(c_(), "nf_drm_force_esn_migration")
        esn = (if (migrate) null else eventAdded.ParseError(c_(), "nf_drm_esn", null))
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

    /** The device's ESN, with its parts; null before initialization. */
    fun `Request$ResourceLocationType`(): EsnProvider? = esn?.let { EsnProvider(it) }

    /** True when the app runs in the test environment. */
    fun Request(): Boolean = com.netflix.games.AppLocale.environment(c_()) == com.netflix.mediaclient.service.deviceauth.JSONException.TEST

    /** The MSL user id the MSL layer stored for this device, null when none. */
    fun valueOf(): String? = eventAdded.ParseError(c_(), "nf_msl_user_id", null)

    /** Stores the MSL user id of this device. */
    fun NoConnectionError(mslUserId: String?) = eventAdded.NoConnectionError(c_(), "nf_msl_user_id", mslUserId)

    /** Stores the key the MSL layer hands to the device. */
    fun AuthFailureError(key: String?) = eventAdded.NoConnectionError(c_(), "nf_msl_key", key)

    /** The ESN and its parts: the prefix, the device (manufacturer and model) and the device id. */
    class EsnProvider(private val esn: String) {
        fun ServerError(): String = esn

        fun valueOf(): String = esn.substringBefore('-')

        fun Request(): String = esn.substringAfter('-').dropLast(UUID_LENGTH + 1)

        fun NoConnectionError(): ByteArray = esn.takeLast(UUID_LENGTH).toByteArray()
    }

    override fun AuthFailureError(): String = "deviceauth"

    private companion object {
        const val UUID_LENGTH = 36
    }
}
