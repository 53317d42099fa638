package com.netflix.nfgsdk.internal.l

/** How a request for an auto-login token ended. */
enum class NoConnectionError {
    Ok,
    Unknown,
    NetworkError,
    ServerUnavailableError,
    ServerInternalError
}
