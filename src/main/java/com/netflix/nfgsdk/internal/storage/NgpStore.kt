/*
 * Keeps two JSON blobs, sso and logout, as strings under those keys in the provider's preferences
 * file. Reads parse and filter a blob on the executor. Writes stamp a blob with this package name
 * and the time, then pass it to a StoreWriter subclass that supplies its JSON form and key, along
 * with a StoreConfig carrying the executor and the provider URIs.
 */
package com.netflix.nfgsdk.internal.storage

import android.content.pm.PackageManager
import android.net.Uri
import com.netflix.nfgsdk.internal.PlatformClientContext
import org.json.JSONObject
import java.util.concurrent.Executors

/**
 * The shared store kept in the preferences file "nf_ngp_store", which each app's NgpStoreProvider
 * fills; reads run off the caller's thread. A blob the callback does not accept is reported as
 * null. Writes go to the provider of every installed app that has one, this app included.
 */
class NgpStore(private val clientContext: PlatformClientContext) : NgpStoreApi {
    private val context get() = clientContext.JSONException()
    /**
     * A single thread, so reads run one at a time in submission order; writers get this same
     * executor through StoreConfig.
     */
    private val executor = Executors.newSingleThreadExecutor()

    private val prefs get() = context.getSharedPreferences(NgpStoreProvider.PREFS, android.content.Context.MODE_PRIVATE)

    /**
     * optString reports a missing writer as an empty string, which ifEmpty turns into null; a
     * missing time reads as 0.
     */
    override fun readLogoutStore(callback: NgpStoreApi.NoConnectionError<NgpStoreApi.LogoutStoreBlob>) =
        read(LOGOUT_STORE, callback) { NgpStoreApi.LogoutStoreBlob(it.optString("writer").ifEmpty { null }, it.optLong("time")) }

    override fun readSsoStore(callback: NgpStoreApi.NoConnectionError<NgpStoreApi.SsoStoreBlob>) =
        read(SSO_STORE, callback) {
            // A null token was left out of the JSON when it was written, so it reads back as null
            // the same way.
            NgpStoreApi.SsoStoreBlob(it.optString("token").ifEmpty { null }, it.optString("writer").ifEmpty { null }, it.optLong("time"))
        }

    /** Reads the store's blob off the caller's thread; one the callback does not accept is reported as null. */
    private fun <T> read(store: String, callback: NgpStoreApi.NoConnectionError<T>, parse: (JSONObject) -> T) {
        executor.execute {
            val blob = prefs.getString(store, null)?.let { parse(JSONObject(it)) }
            // isResponseValid is asked only about a non-null blob, so the callback cannot tell a
            // rejected blob from an empty store.
            callback.onNgpStoreReadDone(blob?.takeIf { callback.isResponseValid(it) })
        }
    }

    override fun writeSsoStore(token: String?) {
        val blob = NgpStoreApi.SsoStoreBlob(token, context.packageName, System.currentTimeMillis())
        SsoStoreWriter(StoreConfig(clientContext, executor, providerUris()), blob).write()
    }

    override fun writeLogoutStore() {
        val blob = NgpStoreApi.LogoutStoreBlob(context.packageName, System.currentTimeMillis())
        LogoutStoreWriter(StoreConfig(clientContext, executor, providerUris()), blob).write()
    }

    /**
     * Runs on the caller's thread at every write and scans all installed packages; a package
     * without providers has a null array, which is read as empty.
     */
    private fun providerUris(): List<Uri> =
        context.packageManager.getInstalledPackages(PackageManager.GET_PROVIDERS)
            .flatMap { it.providers.orEmpty().asIterable() }
            .filter { it.name == NgpStoreProvider::class.java.name }
            .map { Uri.parse("content://${it.authority}") }

    private class SsoStoreWriter(config: StoreConfig, blob: NgpStoreApi.SsoStoreBlob) :
        StoreWriter<NgpStoreApi.SsoStoreBlob>(config, blob) {
        /**
         * JSONObject.put removes the key for a null value, so a deleted token is written as no
         * token key at all.
         */
        override fun serialize(blob: NgpStoreApi.SsoStoreBlob): String =
            JSONObject().put("token", blob.token).put("writer", blob.writer).put("time", blob.time).toString()

        override fun storeName() = SSO_STORE
    }

    private class LogoutStoreWriter(config: StoreConfig, blob: NgpStoreApi.LogoutStoreBlob) :
        StoreWriter<NgpStoreApi.LogoutStoreBlob>(config, blob) {
        override fun serialize(blob: NgpStoreApi.LogoutStoreBlob): String =
            JSONObject().put("writer", blob.writer).put("time", blob.time).toString()

        override fun storeName() = LOGOUT_STORE
    }

    private companion object {
        const val SSO_STORE = "sso"
        const val LOGOUT_STORE = "logout"
    }
}
