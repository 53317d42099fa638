/*
 * Wraps RecaptchaRequestHandler for an activity: one call reports whether native recaptcha is
 * available, another starts a request whose result comes back through RecaptchaResponseCallback.
 */
package com.netflix.mediaclient.ui.auth

import androidx.activity.ComponentActivity
import com.netflix.mediaclient.android.app.Status

class RecaptchaManager(val activity: ComponentActivity) {

    /// This is a checker to validate if a device has native recaptcha capability
    fun canDoRecaptcha() = RecaptchaRequestHandler.canDoRecaptcha(activity).isAvailable

    /**
     * Each call builds a fresh handler and executes it, so concurrent calls run separate requests.
     */
    fun getRecaptcha(callback: RecaptchaResponseCallback) {
        val recaptchaHandler = RecaptchaRequestHandler(activity, callback)
        recaptchaHandler.execute()
    }

    interface RecaptchaResponseCallback {
        fun onRecaptchaResponse(result: RecaptchaResponse)
    }

    /**
     * Token and error are both nullable.
     */
    data class RecaptchaResponse(
        val token: String?,
        val error: String?,
        val responseTime: Int,
        val status: Status
    )
}
