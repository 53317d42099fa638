/*
 * Turns each messaging client event into a MessagingEvent with its type's enum name and a
 * PushTrackingInfo built from the JSON data, and logs it through the client Logger.
 */
package com.netflix.msl.io;

import com.netflix.cl.Logger;
import com.netflix.cl.model.event.discrete.MessagingEvent;
import com.netflix.games.d.MessagingClientEventType;
import com.netflix.nfgsdk.internal.g.PushTrackingInfo;

/**
 * The push-message logger: logs each messaging event of the game with the tracking info of its
 * message data.
 */
public class PushMessageLogger {
    public void logEvent(MessagingClientEventType eventType, String jsonData) {
        Logger.INSTANCE.logEvent(new MessagingEvent(eventType.name(), new PushTrackingInfo(jsonData)));
    }
}
