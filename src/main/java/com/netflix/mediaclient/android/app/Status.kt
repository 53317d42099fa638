/*
 * Contract for every operation result. NetflixStatus is the implementation shown, and it derives
 * success from the code.
 */
package com.netflix.mediaclient.android.app

import com.netflix.mediaclient.StatusCode

/**
 * Outcome of an operation: its code, whether it succeeded and an optional message.
 */
interface Status {
    fun getStatusCode(): StatusCode

    /** True when the operation succeeded. */
    fun isSucceeded(): Boolean

    fun getMessage(): String?
}
