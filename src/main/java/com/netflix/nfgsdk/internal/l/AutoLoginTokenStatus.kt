/*
 * Separates network failures from two kinds of server failure, alongside Ok and Unknown.
 */
package com.netflix.nfgsdk.internal.l

/** How a request for an auto-login token ended. */
enum class AutoLoginTokenStatus {
    Ok,
    Unknown,
    NetworkError,
    ServerUnavailableError,
    ServerInternalError
}
