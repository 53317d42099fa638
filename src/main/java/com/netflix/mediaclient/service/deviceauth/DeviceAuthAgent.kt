/*
 * Agent with no dependencies that settles the device ESN in onInit. Once the logging agent is
 * ready, it runs a DRM key-request check whose failures go through errorReporter. This class only
 * reads nf_drm_esn; ServerError's JSONException writes it. The MSL user id and key are plain
 * preference reads and writes.
 */
package com.netflix.mediaclient.service.deviceauth

import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.ServiceAgent
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.util.UUID

/**
 * Device authentication agent: gives the device its ESN, kept in the preferences under
 * nf_drm_esn once made; keeps the MSL user id and key that the MSL device context stores.
 */
class DeviceAuthAgent(clientContext: PlatformClientContext) : ServiceAgent(clientContext, listOf()) {
    @Volatile private var esn: String? = null

    /** Reports DRM errors, once inside the repeat window. */
    val errorReporter = com.netflix.mediaclient.service.deviceauth.d.CryptoErrorManager(c_())

    override fun onInit() {
        // An ESN migration that MSL asked for (nf_drm_force_esn_migration) gives the device a new ESN at this start.
        val migrate = android.preference.PreferenceManager.getDefaultSharedPreferences(c_())
            .getBoolean("nf_drm_force_esn_migration", false)
        // Cleared right after it is read, so a requested migration replaces the ESN on this start
        // only.
        PreferenceUtils.remove(c_(), "nf_drm_force_esn_migration")
        // Example: with no flag and a stored value, that value is the ESN, used unchanged. With
        // the flag set, or nothing stored, the ESN becomes NFANDROID-, then the device part, a
        // dash and a random 36-character UUID. Spaces are turned into underscores only in this new
        // text.
        esn = (if (migrate) null else PreferenceUtils.getString(c_(), "nf_drm_esn", null))
            ?: "NFANDROID-${com.netflix.mediaclient.service.deviceauth.b.NetworkError.ParseError()}-${UUID.randomUUID()}"
                .replace(' ', '_')
        // The check's errors are logged events: it runs once client logging has started.
        a_().registerAgentReadyListener(com.netflix.mediaclient.service.logging.LoggingAgent::class.java, object : AgentReadyListener {
            // Registered through the repository, so if the logging agent already has a result, the
            // check runs at once on the agent thread. A failed logging agent means no check runs.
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
            com.netflix.mediaclient.service.deviceauth.d.CryptoManagers.getDefault().newKeyRequest()
            // Only a successful key request clears the stored error time, which restarts repeat
            // detection.
            com.netflix.mediaclient.service.deviceauth.d.CryptoErrorManager.clearLastError(c_())
        } catch (e: Exception) {
            val statusCode = errorReporter.toStatus(e).getStatusCode()
            // Non-DRM codes are always reported. A DRM code is skipped when one was recorded in
            // the last 15 minutes, and the check records the current time either way.
            if (!com.netflix.mediaclient.service.deviceauth.d.CryptoErrorManager.isRecentDrmError(c_(), statusCode)) {
                errorReporter.reportError(com.netflix.mediaclient.service.error.d.ErrorSource.msl, statusCode, e)
            }
        }
    }

    /** The device's ESN, with its parts; null before initialization. */
    fun getEsnProvider(): EsnProvider? = esn?.let { EsnProvider(it) }

    /** True when the app runs in the test environment. */
    fun isTestEnvironment(): Boolean = com.netflix.games.AppLocale.environment(c_()) == com.netflix.mediaclient.service.deviceauth.Environment.TEST

    /** The MSL user id the MSL layer stored for this device, null when none. */
    fun getMslUserId(): String? = PreferenceUtils.getString(c_(), "nf_msl_user_id", null)

    /** Stores the MSL user id of this device. */
    fun setMslUserId(mslUserId: String?) = PreferenceUtils.put(c_(), "nf_msl_user_id", mslUserId)

    /** Stores the key the MSL layer hands to the device. */
    fun setMslKey(key: String?) = PreferenceUtils.put(c_(), "nf_msl_key", key)

    /** The ESN and its parts: the prefix, the device (manufacturer and model) and the device id. */
    class EsnProvider(private val esn: String) {
        fun getEsn(): String = esn

        // Example: for NFANDROID-abc-<uuid>, the prefix is NFANDROID, the device is abc, and the
        // device id is the UUID's 36 characters as bytes.
        fun getPrefix(): String = esn.substringBefore('-')

        // Drops the final dash and the UUID, 37 characters in all, so it needs an ESN that ends in
        // a 36-character UUID.
        fun getDevice(): String = esn.substringAfter('-').dropLast(UUID_LENGTH + 1)

        // toByteArray encodes as UTF-8, so these are the bytes of the UUID text, not the UUID's 16
        // raw bytes.
        fun getDeviceId(): ByteArray = esn.takeLast(UUID_LENGTH).toByteArray()
    }

    override fun getAgentName(): String = "deviceauth"

    private companion object {
        const val UUID_LENGTH = 36
    }
}
