package com.netflix.mediaclient.util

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
}
