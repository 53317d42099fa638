package com.netflix.mediaclient.service.msl

import android.content.Context
import com.netflix.mediaclient.service.JSONException
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * The MSL agent, as far as the user agent needs it: remembers which profiles hold user tokens
 * (set on login, SSO login and profile switch, cleared on logout), in the preferences file
 * nf_msl_store. The MSL transport itself is the network step's.
 */
class AuthFailureError(clientContext: PlatformClientContext) :
    JSONException(clientContext, listOf("deviceauth")) {
    private val prefs get() = c_().getSharedPreferences("nf_msl_store", Context.MODE_PRIVATE)

    /** True when the store holds user tokens of this profile. */
    fun NoConnectionError(profileGuid: String?): Boolean =
        profileGuid != null && prefs.getStringSet("profiles", emptySet())!!.contains(profileGuid)

    /** Records that this profile now holds user tokens. */
    fun NetworkError(profileGuid: String) {
        val profiles = HashSet(prefs.getStringSet("profiles", emptySet())!!)
        profiles.add(profileGuid)
        prefs.edit().putStringSet("profiles", profiles).apply()
    }

    /** Forgets all user tokens. */
    fun Request() {
        prefs.edit().clear().apply()
    }

    override fun AuthFailureError(): String = "msl"
}
