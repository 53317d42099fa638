/*
 * Holds the single error source msl, which MslClientServiceProviderImpl passes when ESN migration
 * is needed.
 */
package com.netflix.mediaclient.service.error.d

/** Where a reported error comes from. */
enum class ErrorSource {
    msl
}
