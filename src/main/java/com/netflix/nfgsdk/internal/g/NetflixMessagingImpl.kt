/*
 * Connects the public messaging interface to MessagingClient. Push tokens and messaging events
 * pass straight through, with each event type mapped to the client's own enum, while deep links
 * are only recorded as logging context. After the platform reports that it is initialized, a
 * PushRegistrationListener is added to the user agent and any push token saved in preferences is
 * sent again. Construction starts this chain, so nothing is resent until the platform's callback
 * runs.
 */
package com.netflix.nfgsdk.internal.g

import android.content.Context
import com.netflix.android.api.msg.NetflixMessaging
import com.netflix.cl.Logger
import com.netflix.cl.model.context.DeepLinkInput
import com.netflix.games.d.MessagingClientEventType
import com.netflix.games.d.MessagingClient
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.StringUtils
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.msl.io.PushMessageLogger
import com.netflix.nfgsdk.internal.NfSdkManager

/**
 * This is a NetflixMessaging implementation class
 */
class NetflixMessagingImpl(
    netflixSdk: NfSdkManager,
    internal val messagingClient: MessagingClient,
    pushMessageLogger: PushMessageLogger
) : NetflixMessaging {

    /**
     * Fetched once at construction from the SDK manager.
     */
    private val netflixPlatform: NetflixPlatform = netflixSdk.getNfService()
    /**
     * Read later by sendStoredToken to look up the saved push token.
     */
    private val appContext: Context = netflixSdk.gameAppContext.JSONException()

    init {
        // Once the platform is initialized, start listening for user status changes, then resend
        // any stored push token to the client.
        netflixPlatform.NetworkError(object : com.netflix.mediaclient.service.valueOf() {
            // Runs on successful initialization; the listener is added before the stored token is
            // sent.
            override fun ParseError(userAgent: UserAgent) {
                Log.info("nf_NetflixMessagingImpl", "NetflixPlatformListener onInitialized")
                addUserStatusListener(userAgent)
                sendStoredToken(this@NetflixMessagingImpl)
            }

            // A failed initialization is ignored: no user listener is added and no stored token is
            // sent.
            override fun NoConnectionError(status: Status) {
            }
        })
    }


    /**
     * Passes the token on unchanged.
     */
    override fun onPushToken(pushDeviceToken: String) {
        messagingClient.onPushToken(pushDeviceToken)
    }

    /**
     * Events reach the client with only their type translated; jsonData is passed on untouched.
     */
    override fun onMessagingEvent(
        eventType: NetflixMessaging.MessagingEventType,
        jsonData: String
    ) {
        messagingClient.onMessagingEvent(
            eventType.toClientEventType(),
            jsonData
        )
    }

    /**
     * The when has no else branch, so a new event type fails to compile until it is mapped here.
     */
    private fun NetflixMessaging.MessagingEventType.toClientEventType(): MessagingClientEventType =
        when (this) {
            NetflixMessaging.MessagingEventType.PushNotificationReceived -> MessagingClientEventType.RECEIVED
            NetflixMessaging.MessagingEventType.PushNotificationPresented -> MessagingClientEventType.PRESENTED
            NetflixMessaging.MessagingEventType.PushNotificationAcknowledged -> MessagingClientEventType.ACKNOWLEDGED
            NetflixMessaging.MessagingEventType.PushNotificationDismissed -> MessagingClientEventType.DISMISSED
            NetflixMessaging.MessagingEventType.PushNotificationIgnored -> MessagingClientEventType.IGNORED
            NetflixMessaging.MessagingEventType.LocalNotificationScheduled -> MessagingClientEventType.SCHEDULED
        }

    /**
     * Every call is logged, whether or not the link is then recorded.
     */
    override fun onDeeplinkReceived(deepLinkURL: String, processedByGame: Boolean) {
        Log.info(
            "nf_NetflixMessagingImpl",
            "onDeeplinkReceived(deepLinkURL=$deepLinkURL, processedByGame=$processedByGame)"
        )

        // The deep link is logged only when this check returns false.
        if (!StringUtils.isEmpty(deepLinkURL)) {
            // Adds processedByGame as a query parameter: "path?a=1" becomes
            // "path?a=1&processedByGame=true", and "path" becomes "path?processedByGame=true".
            val updatedDeeplinkURL = StringBuilder(deepLinkURL).apply {
                if (deepLinkURL.contains("?")) {
                    append("&")
                } else {
                    append("?")
                }
                append("processedByGame=$processedByGame")
            }.toString()

            // The link goes to the Logger context, not to messagingClient.
            Logger.addContext(DeepLinkInput(false, updatedDeeplinkURL, 1.0))
        }
    }

    /**
     * A null user agent adds no listener.
     */
    private fun addUserStatusListener(userAgent: UserAgent?) {
        (userAgent)?.addListener(PushRegistrationListener(this))
    }

    companion object {
        /**
         * Takes the instance explicitly, because the companion has no other way to reach
         * appContext or messagingClient.
         */
        private fun sendStoredToken(netflixMessaging: NetflixMessagingImpl) =
            netflixMessaging.run {
                Log.debug("nf_NetflixMessagingImpl", "send stored token")
                // Gives null when no token is stored under nf_push_token, because null is the
                // default passed here.
                val token = PreferenceUtils.getString(
                    appContext,
                    "nf_push_token",
                    null
                )
                // When no token is stored, nothing is sent.
                token?.let {
                    // Same client call as onPushToken, so a resent token is handled like a new
                    // one.
                    messagingClient.onPushToken(it)
                }
            }
    }
}
