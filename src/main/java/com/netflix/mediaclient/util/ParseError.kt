package com.netflix.mediaclient.util

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.Base64

/**
 * App and device identity helpers.
 */
object ParseError {
    /** The app's version name. */
    @JvmStatic
    fun ParseError(context: Context): String? =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName

    /** The device's build fingerprint. */
    @JvmStatic
    fun JSONException(): String = Build.FINGERPRINT

    /** The device id, empty when the device gives none. */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun AuthFailureError(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

    /** The bytes as Base64 text without line breaks. */
    @JvmStatic
    fun NoConnectionError(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)
}
