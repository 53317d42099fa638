package com.netflix.nfgsdk.internal.storage

import android.content.Context
import org.json.JSONObject
import java.util.concurrent.Executors

/**
 * The shared store kept in the preferences file "nf_ngp_store"; reads run off the caller's
 * thread. A blob the callback does not accept is reported as null.
 */
class NgpStore(private val context: Context) : NgpStoreApi {
    private val executor = Executors.newSingleThreadExecutor()

    private val prefs get() = context.getSharedPreferences("nf_ngp_store", Context.MODE_PRIVATE)

    override fun readLogoutStore(callback: NgpStoreApi.NoConnectionError<NgpStoreApi.LogoutStoreBlob>) {
        executor.execute {
            val blob = prefs.getString("logout", null)?.let {
                val json = JSONObject(it)
                NgpStoreApi.LogoutStoreBlob(json.optString("writer").ifEmpty { null }, json.optLong("time"))
            }
            callback.onNgpStoreReadDone(blob?.takeIf { callback.isResponseValid(it) })
        }
    }
}
