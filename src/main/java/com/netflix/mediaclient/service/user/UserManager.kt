/*
 * Holds the signed-in account in memory and mirrors it to the nf_user preferences as JSON
 * profiles, the current guid and an activated flag. A profile becomes current at signIn, but it is
 * handed out as the activated profile only after activateProfile; credentials and
 * isCurrentProfileActivated rely on that. signIn, activateProfile and updateProfile save after
 * each change. load restores the last save and returns early when none exists.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import android.os.Handler
import com.google.gson.reflect.TypeToken
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * The user manager: the signed-in account's profiles, the current profile and whether it is
 * activated, kept in the preferences file nf_user so that they outlive the process.
 */
class UserManager(
    private val clientContext: PlatformClientContext,
    private val handler: Handler,
    private val repository: com.netflix.mediaclient.service.AgentRepository
) {
    @Volatile private var profiles: List<UserProfile>? = null
    @Volatile private var currentGuid: String? = null
    @Volatile private var activated = false

    private val prefs get() = clientContext.JSONException().getSharedPreferences("nf_user", Context.MODE_PRIVATE)

    /** Loads the stored account. */
    fun load() {
        val stored = prefs.getString("profiles", null) ?: return
        // The TypeToken carries the full List of UserProfile type into fromJson, which needs it
        // because the element type is erased at runtime.
        profiles = clientContext.NoConnectionError().fromJson(stored, object : TypeToken<List<UserProfile>>() {}.type)
        currentGuid = prefs.getString("current", null)
        activated = prefs.getBoolean("activated", false)
    }

    /** Signs the account in with its profiles; its primary profile is current, not yet activated. */
    fun signIn(accountProfiles: List<UserProfile>) {
        profiles = accountProfiles
        // An account with no primary profile has no current profile, so getCurrentProfile returns
        // null until one is activated.
        currentGuid = accountProfiles.firstOrNull { it.isPrimaryProfile }?.profileGuid
        activated = false
        save()
    }

    /** Makes the profile current and activated, keeping its latest state. */
    fun activateProfile(profile: UserProfile) {
        // Example: profiles [A, B] and a changed B become [A, B'], with B' last. An unlisted C is
        // appended, and a null list becomes [C].
        profiles = (profiles ?: listOf()).filter { it.profileGuid != profile.profileGuid } + profile
        currentGuid = profile.profileGuid
        activated = true
        save()
    }

    /** Stores the profile's changed state. */
    fun updateProfile(profile: UserProfile) {
        // Matches by guid only, so a profile that is not listed is ignored; with no list, nothing
        // changes.
        profiles = profiles?.map { if (it.profileGuid == profile.profileGuid) profile else it }
        save()
    }

    /** The current profile once it is activated (selected). */
    fun getActivatedProfile(): UserProfile? = if (activated) getCurrentProfile() else null

    /** The current profile, as sign-in reports it. */
    fun getCurrentProfile(): UserProfile? = currentGuid?.let { guid -> profiles?.firstOrNull { it.profileGuid == guid } }

    fun getCredentialRegistry(): MSLUserCredentialRegistry = ProfileCredentialRegistry(getActivatedProfile()?.profileGuid)

    /**
     * Also false when the current guid no longer matches a listed profile, even with the flag set.
     */
    fun isCurrentProfileActivated(): Boolean = activated && getActivatedProfile() != null

    /**
     * Any list, even an empty one, counts as signed in.
     */
    fun getUserState(): UserAgent.UserState =
        if (profiles == null) UserAgent.UserState.NotSignedIn else UserAgent.UserState.SignedIn

    fun getProfiles(): List<UserProfile>? = profiles

    /** Signs the account out. */
    fun signOut(reason: UserAgent.LogoutReason) {
        profiles = null
        currentGuid = null
        activated = false
    }

    /** Deletes the stored user data. */
    fun deleteUserData() {
        prefs.edit().clear().apply()
    }

    private fun save() {
        prefs.edit()
            .putString("profiles", clientContext.NoConnectionError().toJson(profiles))
            .putString("current", currentGuid)
            .putBoolean("activated", activated)
            .apply()
    }
}
