package com.netflix.cl;

import com.netflix.cl.model.LoggingSchema;
import com.netflix.cl.model.LoggingSource;

import org.json.JSONObject;

/**
 * Stand-in for the client-logging library (outside code, not served): what the app gives the
 * {@link Logger} at start. {@link EventSender} is this stand-in's own hand-off: the Logger passes
 * each event, as JSON, to the sender that the platform returns (none unless the platform gives one).
 */
public interface Platform {
    LocalLogger getLocalLogger();

    ErrorReporter getErrorReporter();

    long getCurrentTimeInMs();

    LoggingSource getLoggingSource();

    LoggingSchema getLoggingSchema();

    String getSchemaVersion();

    /** Called by the app to add its global contexts again. */
    void reInit();

    default EventSender getEventSender() {
        return null;
    }

    interface LocalLogger {
        void debug(String msg);

        void debug(String msg, Object... args);

        void error(String msg);

        void error(String msg, Object... args);

        boolean isDebug();
    }

    interface ErrorReporter {
        void logHandledException(String jsonString);

        void logHandledException(String jsonString, Throwable exception);
    }

    /** Takes one logged event; endpoint is null for ordinary events, else the priority endpoint. */
    interface EventSender {
        void send(JSONObject event, String endpoint);
    }
}
