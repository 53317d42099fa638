package com.netflix.mediaclient.service.deviceauth.d

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.error.d.AuthFailureError

/** Reports DRM and MSL errors, and maps a crypto failure to a status. */
interface ParseError {
    fun NoConnectionError(errorSource: AuthFailureError, failureType: StatusCode, e: Throwable?)

    fun ParseError(ex: Throwable): Status
}
