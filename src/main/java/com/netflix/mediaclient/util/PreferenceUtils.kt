/*
 * Static wrappers over the context's default SharedPreferences. Each put or remove opens its own
 * editor and applies it, so the change is visible in memory at once and written to disk in the
 * background.
 */
package com.netflix.mediaclient.util

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/**
 * Reads and writes the app's default shared preferences.
 */
@Suppress("DEPRECATION")
object PreferenceUtils {
    private fun prefs(context: Context): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    @JvmStatic
    fun put(context: Context, key: String, value: String?) {
        // Passing a null value through putString removes the key instead of storing a value.
        prefs(context).edit().putString(key, value).apply()
    }

    @JvmStatic
    fun put(context: Context, key: String, value: Long) {
        prefs(context).edit().putLong(key, value).apply()
    }

    @JvmStatic
    fun put(context: Context, key: String, value: Boolean) {
        prefs(context).edit().putBoolean(key, value).apply()
    }

    /** Writes the pending changes to disk before returning. */
    @JvmStatic
    fun commit(context: Context) {
        prefs(context).edit().commit()
    }

    @JvmStatic
    fun getString(context: Context, key: String, defaultValue: String?): String? =
        prefs(context).getString(key, defaultValue)

    /**
     * Throws ClassCastException when the key holds a value of another type; a missing key gives
     * the default.
     */
    @JvmStatic
    fun getLong(context: Context, key: String, defaultValue: Long): Long =
        prefs(context).getLong(key, defaultValue)

    @JvmStatic
    fun remove(context: Context, key: String) {
        prefs(context).edit().remove(key).apply()
    }
}
