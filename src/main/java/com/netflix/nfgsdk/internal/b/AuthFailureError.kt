package com.netflix.nfgsdk.internal.b

import android.content.Context
import com.netflix.mediaclient.util.PreferenceUtils

object AuthFailureError {
    /** The id crashes are filed under: the game's unique id, kept by GameAppContext; empty before it. */
    @JvmStatic
    fun NoConnectionError(context: Context): String = PreferenceUtils.getString(context, "nf_game_unique_id", null).orEmpty()
}
