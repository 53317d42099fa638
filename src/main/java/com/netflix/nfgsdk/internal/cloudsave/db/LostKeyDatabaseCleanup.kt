/*
 * Does all its work in the constructor: it deletes the cloud save database file, and logs only
 * when Context.deleteDatabase reports that a file was removed.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

import android.content.Context
import com.netflix.mediaclient.Log

/**
 * Runs when no database key is stored: a database left from an earlier key can no longer be
 * opened, so it is removed and the manager starts on an empty one.
 */
internal class LostKeyDatabaseCleanup(context: Context, manager: DatabaseManager) {
    init {
        if (context.deleteDatabase("cloud_save_db")) {
            Log.debug("nf_cloudsave_db", "removed the database of a lost key for $manager")
        }
    }
}
