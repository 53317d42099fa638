/*
 * Owns the endpoint registry and HTTP client that the MSL code reaches through MslServiceProvider.
 * It builds the MSL client and its service provider lazily from the other agents. Client-logging
 * events are queued on one background thread and each is posted as JSON holding a single-element
 * events array.
 */
package com.netflix.mediaclient.service.msl

import android.content.Context
import com.netflix.cl.Platform
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.ServiceAgent
import com.netflix.mediaclient.service.d.EndpointRegistry
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.io.IOException
import java.util.concurrent.Executors
import org.json.JSONArray
import org.json.JSONObject

/**
 * The MSL agent, as far as the user agent needs it: remembers which profiles hold user tokens
 * (set on login, SSO login and profile switch, cleared on logout), in the preferences file
 * nf_msl_store; and sends the requests over the MSL client and the client-logging events, to the
 * endpoints of the registry through the app's HTTP client.
 */
class MslAgent(clientContext: PlatformClientContext) :
    ServiceAgent(clientContext, listOf("deviceauth")), com.netflix.mediaclient.service.d.MslServiceProvider {
    private val endpoints = EndpointRegistry()
    private val httpClient = com.netflix.mediaclient.net.HttpClient()

    /**
     * Looked up on first use rather than at construction; null when no UserAgent is registered.
     */
    private val userAgent by lazy { a_().getAgent(UserAgent::class.java) }
    /**
     * This agent is passed as the MslServiceProvider, and the error reporter is null when no
     * DeviceAuthAgent is registered.
     */
    private val provider by lazy { MslClientServiceProviderImpl(c_(), userAgent, this, a_().getAgent(com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent::class.java)?.errorReporter, a_().getAppLifecycle()) }
    private val deviceContext by lazy { a_().getAgent(com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent::class.java)?.let { com.netflix.mediaclient.service.msl.MslDeviceContext(it) } }
    /**
     * One thread runs the posts one at a time in submission order, off the caller's thread.
     */
    private val loggingExecutor by lazy { Executors.newSingleThreadExecutor() }

    /**
     * The sender of the MSL requests, made on first use with the user agent of the platform (none
     * yet: requests then go for the profile they name only) and the device context of the device-auth
     * agent (its ESN identifies the device).
     */
    val dataRequestSender by lazy {
        com.netflix.mediaclient.service.d.DataRequestSender(com.netflix.msl.client.MslClient(provider, deviceContext)) {
            // Null when there is no user agent. Otherwise the provider asks the user agent's
            // credential registry.
            userAgent?.let { provider.getMslUserId() }
        }
    }

    /** Posts each client-logging event to the logging path of the MSL configuration, in order. */
    val loggingEventSender = Platform.EventSender { event, endpoint ->
        loggingExecutor.execute { postLoggingEvent(event, endpoint) }
    }

    private fun postLoggingEvent(event: JSONObject, endpoint: String?) {
        try {
            // Example: event {"a":1} with endpoint "x" gives {"events":[{"a":1}],"endpoint":"x"}.
            // With a null endpoint org.json removes the key, so the body holds only events.
            val body = JSONObject().put("events", JSONArray().put(event)).put("endpoint", endpoint)
            // The URL is the registry's resolution of the logging path of the provider's
            // endpoints, which is the MslRequest the provider built.
            val connection = httpClient.NoConnectionError(
                endpoints.getUrlString(provider.getEndpoints().getLoggingPath()),
                mapOf("Content-Type" to "application/json"), null
            )
            try {
                connection.NoConnectionError().use { it.write(body.toString().toByteArray()) }
                // The response body is read to the end and thrown away.
                connection.AuthFailureError().use { it.readBytes() }
            } finally {
                // In the finally block, so it runs after a failed write or read too.
                connection.JSONException()
            }
        } catch (e: IOException) {
            // Only IOException is caught; such an event is logged and dropped, never retried.
            Log.error("nf_msl", "Client-logging event not sent: $e")
        }
    }

    override fun getEndpoints(): EndpointRegistry = endpoints

    override fun getHttpClient(): com.netflix.mediaclient.net.HttpClient = httpClient

    private val prefs get() = c_().getSharedPreferences("nf_msl_store", Context.MODE_PRIVATE)

    /** True when the store holds user tokens of this profile. */
    fun hasUserTokens(profileGuid: String?): Boolean =
        profileGuid != null && prefs.getStringSet("profiles", emptySet())!!.contains(profileGuid)

    /** Records that this profile now holds user tokens. */
    fun markUserTokens(profileGuid: String) {
        // Copied because Android forbids changing the set that getStringSet returns. Adding a GUID
        // that is already present leaves the set as it was.
        val profiles = HashSet(prefs.getStringSet("profiles", emptySet())!!)
        profiles.add(profileGuid)
        prefs.edit().putStringSet("profiles", profiles).apply()
    }

    /** Forgets all user tokens. */
    fun clearUserTokens() {
        // clear removes every key in nf_msl_store, so every profile loses its mark at once.
        prefs.edit().clear().apply()
    }

    override fun getAgentName(): String = "msl"
}
