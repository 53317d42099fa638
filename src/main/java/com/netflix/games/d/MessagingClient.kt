/*
 * Keeps the latest push token in preferences and, whenever a signed-in UserAgent is known, sends
 * it to the server as push consent; logout sends the revoke. Both mutations run on an IO
 * coroutine, and their only outcome is a debug log line. userAgent starts null and is set by the
 * listener object's ParseError callback, so a token that arrives earlier is only stored, and
 * onUserLogin sends it later.
 */
package com.netflix.games.d

import android.content.Context
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.msl.io.PushMessageLogger
import com.netflix.nfgsdk.internal.graphql.data.NgpRegisterPushConsentMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The messaging client. The push token is kept in prefs (nf_push_token) and registered for the
 * signed-in user once the platform is up; it is revoked when the user signs out. Messaging events
 * go to the push-message logger.
 */
class MessagingClient(
    private val context: Context,
    platform: NetflixPlatform,
    private val pushMessageLogger: PushMessageLogger
) {
    @Volatile
    private var userAgent: UserAgent? = null

    init {
        platform.NetworkError(object : com.netflix.mediaclient.service.valueOf() {
            override fun ParseError(userAgent: UserAgent) {
                this@MessagingClient.userAgent = userAgent
            }

            override fun NoConnectionError(status: Status) {
            }
        })
    }

    /** Keeps the token, and registers it when a user is signed in. */
    fun onPushToken(pushDeviceToken: String) {
        // Stored before any check, so the token survives until onUserLogin can send it.
        PreferenceUtils.put(context, PUSH_TOKEN, pushDeviceToken)
        val agent = userAgent
        // A missing agent and a signed-out user both defer the registration.
        if (agent == null || !agent.isUserLoggedIn) {
            Log.debug(TAG, "push token kept until a user is signed in")
            return
        }
        val appVersion = com.netflix.mediaclient.util.ParseError.ParseError(context).orEmpty()
        // Counts as success when any returned info reports success true; a null info list counts
        // as failure.
        send(agent, NgpRegisterPushConsentMutation(pushDeviceToken, appVersion)) { data ->
            data.registerPushConsent.infos?.any { it.success == true } == true
        }
    }

    fun onMessagingEvent(eventType: MessagingClientEventType, jsonData: String) =
        pushMessageLogger.logEvent(eventType, jsonData)

    /** A user signed in: the stored token is registered for them. */
    fun onUserLogin() {
        // Sends again through onPushToken, which stores the same token again and rechecks the
        // login state; with no stored token nothing happens.
        storedToken()?.let { onPushToken(it) }
    }

    /** The user signed out: the stored token is revoked. */
    fun onUserLogout() {
        // Without an agent or a stored token there is nothing to revoke; the token stays in
        // preferences after revoking.
        val agent = userAgent ?: return
        val token = storedToken() ?: return
        send(agent, NgpRevokePushConsentMutation(token)) { data ->
            data.revokePushConsent.infos?.any { it?.success == true } == true
        }
    }

    private fun storedToken(): String? = PreferenceUtils.getString(context, PUSH_TOKEN, null)

    private fun <D : Mutation.Data> send(agent: UserAgent, mutation: Mutation<D>, succeeded: (D) -> Boolean) {
        // Creates a new scope per call, tied to no lifecycle, so the mutation runs to completion
        // or failure whatever happens to the client.
        CoroutineScope(Dispatchers.IO).launch {
            val success = try {
                // A response without data counts as failure, and so does an ApolloException.
                agent.getGraphQLRepository().mutate(mutation).data?.let(succeeded) == true
            } catch (e: ApolloException) {
                false
            }
            Log.debug(TAG, "${mutation.name()} success=$success")
        }
    }

    private companion object {
        const val TAG = "nf_messaging_client"
        const val PUSH_TOKEN = "nf_push_token"
    }
}
