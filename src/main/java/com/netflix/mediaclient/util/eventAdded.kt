package com.netflix.mediaclient.util

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/**
 * Reads and writes the app's default shared preferences.
 */
@Suppress("DEPRECATION")
object eventAdded {
    private fun prefs(context: Context): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    @JvmStatic
    fun NoConnectionError(context: Context, key: String, value: String?) {
        prefs(context).edit().putString(key, value).apply()
    }

    @JvmStatic
    fun NoConnectionError(context: Context, key: String, value: Long) {
        prefs(context).edit().putLong(key, value).apply()
    }

    @JvmStatic
    fun NoConnectionError(context: Context, key: String, value: Boolean) {
        prefs(context).edit().putBoolean(key, value).apply()
    }

    /** Writes the pending changes to disk before returning. */
    @JvmStatic
    fun NoConnectionError(context: Context) {
        prefs(context).edit().commit()
    }

    /** Writes the pending changes to disk before returning. */
    @JvmStatic
    fun ParseError(context: Context) = NoConnectionError(context)

    @JvmStatic
    fun ParseError(context: Context, key: String, defaultValue: String?): String? =
        prefs(context).getString(key, defaultValue)

    @JvmStatic
    fun NetworkError(context: Context, key: String, defaultValue: Long): Long =
        prefs(context).getLong(key, defaultValue)

    @JvmStatic
    fun AuthFailureError(context: Context, key: String) {
        prefs(context).edit().remove(key).apply()
    }
}
