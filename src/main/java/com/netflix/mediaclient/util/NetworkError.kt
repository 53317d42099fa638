package com.netflix.mediaclient.util

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import android.util.DisplayMetrics

/**
 * Device and process helpers.
 */
object NetworkError {
    /** The SDK's debug flag, read on every use. */
    @JvmField
    var AuthFailureError = DebugConfig.DEBUG

    /** Ends the app's process. */
    @JvmStatic
    fun AuthFailureError(context: Context) {
        Process.killProcess(Process.myPid())
    }

    /** The display metrics of the context's resources. */
    @JvmStatic
    fun ParseError(context: Context): DisplayMetrics? = context.resources?.displayMetrics

    @Volatile private var meetsRequirements: Boolean? = null

    /** Forgets the last device-requirements check. */
    @JvmStatic
    fun NetworkError() {
        meetsRequirements = null
    }

    /** Checks the device against the SDK's requirements: it must not be a low-RAM device. */
    @JvmStatic
    fun NoConnectionError(context: Context) {
        meetsRequirements = context.getSystemService(ActivityManager::class.java)?.isLowRamDevice != true
    }

    /** True when the last check found the device meets the requirements, or none was made. */
    @JvmStatic
    fun ServerError(): Boolean = meetsRequirements ?: true
}
