/*
 * Gathers helpers shared by the user flows. One decides just once whether a shared logout is new,
 * others post callbacks to a handler thread, and one checks whether a profile still owes a handle.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import android.os.Handler
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

object UserAgentUtils {
    /**
     * True when the logout in the blob is newer than the last one this app serviced; it is then
     * marked serviced.
     */
    fun isNewLogout(context: Context, logoutStore: NgpStoreApi.LogoutStoreBlob?): Boolean {
        if (logoutStore == null) return false
        // Example: the serviced time is 1000. A blob with time 1000 or less is old and returns
        // false. Time 1500 returns true and stores 1500, so a second call with the same blob
        // returns false. With nothing stored, the baseline is 0.
        if (logoutStore.time <= PreferenceUtils.getLong(context, "pref_ngp_logout_serviced_time", 0L)) return false
        PreferenceUtils.put(context, "pref_ngp_logout_serviced_time", logoutStore.time)
        return true
    }

    fun postSharedLogoutCheckDone(handler: Handler, logoutTriggered: Boolean, callback: UserAgent.SharedLogoutCheckCallback) {
        handler.post { callback.onSharedLogoutCheckDone(logoutTriggered) }
    }

    fun postLoginComplete(handler: Handler, status: Status, profile: UserProfile?, callback: UserAgentCallback?) {
        handler.post { callback?.onLoginComplete(status, profile) }
    }

    /** True when the profile still has to create the handle its configuration requires. */
    fun isHandleRequired(profile: UserProfile): Boolean =
        profile.handleConfiguration?.isHandleRequired == true && profile.fullHandle.isNullOrEmpty()
}
