/*
 * MslClientServiceProviderImpl calls reportError with ErrorSource.msl and a null cause when ESN
 * migration is needed in the foreground.
 */
package com.netflix.mediaclient.service.deviceauth.d

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.error.d.ErrorSource

/** Reports DRM and MSL errors, and maps a crypto failure to a status. */
interface DrmErrorReporter {
    fun reportError(errorSource: ErrorSource, failureType: StatusCode, e: Throwable?)

    fun toStatus(ex: Throwable): Status
}
