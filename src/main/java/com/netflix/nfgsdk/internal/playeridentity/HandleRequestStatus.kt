/*
 * Lists the outcomes a handle request can report, from success through validation, moderation,
 * network and server failures.
 */
package com.netflix.nfgsdk.internal.playeridentity

/**
 * Outcome of a handle request (availability check or set handle).
 */
enum class HandleRequestStatus {
    Ok,
    UnavailableError,
    ValidationError,
    ModerationError,
    Unknown,
    NetworkError,
    ServerUnavailableError,
    ServerInternalError
}
