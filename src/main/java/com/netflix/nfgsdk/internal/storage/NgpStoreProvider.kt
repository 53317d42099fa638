/*
 * A ContentProvider whose only working call is update, which copies values into the preferences
 * file PREFS that NgpStore reads directly. Query, insert, delete and getType answer null or 0.
 */
package com.netflix.nfgsdk.internal.storage

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri

/**
 * This app's end of the shared store: the account's apps' StoreWriters update it, each value under
 * its store name, and NgpStore reads what it keeps.
 */
class NgpStoreProvider : ContentProvider() {
    override fun onCreate() = true

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        val edit = context!!.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
        values?.keySet()?.forEach { edit.putString(it, values.getAsString(it)) }
        // commit writes synchronously. Two keys give 2, while a failed commit or null values give
        // 0; the URI and selection play no part.
        return if (edit.commit()) values?.size() ?: 0 else 0
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0

    companion object {
        const val PREFS = "nf_ngp_store"
    }
}
