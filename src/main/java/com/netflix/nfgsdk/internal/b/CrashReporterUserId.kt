/*
 * Exposes to Java callers, as a static call, the user id that crash reports are filed under, read
 * from the app's preferences.
 */
package com.netflix.nfgsdk.internal.b

import android.content.Context
import com.netflix.mediaclient.util.PreferenceUtils

object CrashReporterUserId {
    /** The id crashes are filed under: the game's unique id, kept by GameAppContext; empty before it. */
    @JvmStatic
    fun get(context: Context): String = PreferenceUtils.getString(context, "nf_game_unique_id", null).orEmpty()
}
