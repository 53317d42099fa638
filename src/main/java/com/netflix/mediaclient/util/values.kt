/*
 * Two static device checks that pass the given context to DeviceTypeUtils and NetworkUtils.
 */
package com.netflix.mediaclient.util

import android.content.Context

object values {
    /** True on a television. */
    @JvmStatic
    fun JSONException(context: Context): Boolean = DeviceTypeUtils.isTelevision(context)

    /** True when the device has a network connection. */
    @JvmStatic
    fun ParseError(context: Context): Boolean = NetworkUtils.isNetworkConnected(context)
}
