/*
 * The client's own event names, which it passes with the JSON payload to the push-message logger.
 */
package com.netflix.games.d

/**
 * Messaging event types as the messaging client reports them.
 */
enum class MessagingClientEventType {
    RECEIVED,
    PRESENTED,
    ACKNOWLEDGED,
    DISMISSED,
    IGNORED,
    SCHEDULED
}
