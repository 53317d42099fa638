/*
 * Forwards messaging input from the game. onMessagingEvent pairs an event type with its payload as
 * a JSON string, and onDeeplinkReceived also says whether the game already handled the link.
 */
package com.netflix.android.api.msg

/**
 * Push tokens, notification events and deep links handed from the game to the SDK.
 */
interface NetflixMessaging {
    fun onPushToken(pushDeviceToken: String)

    fun onMessagingEvent(eventType: MessagingEventType, jsonData: String)

    fun onDeeplinkReceived(deepLinkURL: String, processedByGame: Boolean)

    enum class MessagingEventType {
        PushNotificationReceived,
        PushNotificationPresented,
        PushNotificationAcknowledged,
        PushNotificationDismissed,
        PushNotificationIgnored,
        LocalNotificationScheduled
    }
}
