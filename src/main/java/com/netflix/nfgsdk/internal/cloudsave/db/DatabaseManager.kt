/*
 * Owns the encrypted cloud save database and is the only path from callers to SlotDao.
 * initDatabase must run first: it checks for a stored key, then builds the database with an
 * open-helper factory made from that key. Every later suspend method goes through the lazily
 * resolved dao, most as one-line pass-throughs whose overloads differ only by parameter types.
 * logSlots, notifyCallback and ParseError read a profile's full slot list and add logging,
 * callback delivery or filtering on top.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

import android.content.Context
import androidx.room.Room
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.cloudsave.d.CloudSaveCl
import com.netflix.nfgsdk.internal.e.e.DatabaseEncryption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class DatabaseManager(
    private val context: Context,
    private val callback: CloudSaveCl?
) {

    /**
     * Name under which DatabaseKeyHandler stores the passphrase; with a changed name no stored key
     * is found, so initDatabase removes the existing database and a new key is made.
     */
    private val encryptionKeyName = "cloud_save_encryption_key"
    /**
     * Must equal the name LostKeyDatabaseCleanup passes to deleteDatabase, or a lost key leaves
     * the old file in place.
     */
    private val databaseName = "cloud_save_db"

    /**
     * Set only by initDatabase; a DAO call before it throws UninitializedPropertyAccessException,
     * since dao reads this field on first use.
     */
    private lateinit var database: CloudSaveDatabase
    private val keyStore = DatabaseEncryption(context, encryptionKeyName)

    /**
     * Resolved on the first DAO call and then reused; calling initDatabase again replaces database
     * but not this cached DAO.
     */
    private val dao by lazy { database.slotDao() }

    fun initDatabase() {
        // When this keyStore check fails, a task starts on Dispatchers.IO and is not awaited; the
        // database is built right after either way.
        if (!keyStore.hasValidKey()) {
            CoroutineScope(Dispatchers.IO).launch {
                // Constructing the object does the work; the instance itself is not kept.
                LostKeyDatabaseCleanup(context, this@DatabaseManager)
            }
        }
        // applyTo creates and stores a new key when none is valid, so the hasValidKey check above
        // has to come before this call.
        database = keyStore.applyTo(
            Room.databaseBuilder(context, CloudSaveDatabase::class.java, databaseName)
        ).build()
    }

    suspend fun NoConnectionError(profileGuid: String): List<String> =
        dao.AuthFailureError(profileGuid)

    suspend fun AuthFailureError(profileGuid: String, slotState: Int): List<String> =
        dao.NoConnectionError(profileGuid, slotState)

    /**
     * Calls the same DAO method as the NetworkError(slot) overload below.
     */
    suspend fun AuthFailureError(slot: Slot) {
        dao.NetworkError(slot)
    }

    suspend fun NetworkError(profileGuid: String, slotId: String, newState: Int) {
        dao.AuthFailureError(profileGuid, slotId, newState)
    }

    suspend fun JSONException(profileGuid: String, slotId: String, snapshotId: String) {
        dao.AuthFailureError(profileGuid, slotId, snapshotId)
    }

    suspend fun NetworkError(slot: Slot) {
        dao.NetworkError(slot)
    }

    suspend fun JSONException(profileGuid: String, slotId: String, state: Int): String? =
        dao.NetworkError(profileGuid, slotId, state)

    suspend fun NoConnectionError(profileGuid: String, slotId: String, state: Int): Slot? =
        dao.NoConnectionError(profileGuid, slotId, state)

    suspend fun NetworkError(profileGuid: String, slotId: String, requestUuid: String): Slot? =
        dao.NetworkError(profileGuid, slotId, requestUuid)

    suspend fun AuthFailureError(profileGuid: String, slotId: String, state: Int) {
        dao.JSONException(profileGuid, slotId, state)
    }

    /**
     * Reads every slot of the profile through the same query that notifyCallback and ParseError
     * use, and logs one line per row.
     */
    suspend fun logSlots(profileGuid: String) = dao.JSONException(profileGuid).forEach {
        with(it) {
            // Keeps at most 10 characters: a 25-character content logs its first 10 and (25); null
            // logs an empty preview and (null).
            val contentPreview = content?.substring(0, content.length.coerceAtMost(10)) ?: ""
            // Only the text after the last slash is logged: "a/b/c" gives "c", and a value with no
            // slash stays whole.
            val requestId = lastSnapshotId?.substringAfterLast("/")

            // SlotState.NetworkError gives null for an unknown stored state, so such a row logs
            // state:null instead of throwing.
            Log.debug(
                "nf_cloudsave_db",
                "slotId:$slotId, state:${SlotState.NetworkError(state)}, requestId:$requestUuid content:$contentPreview(${content?.length}), snapshotId:$requestId, remoteTimestamp: $remoteTimestamp"
            )
        }
    }

    /**
     * A null profileGuid uses the argument-free query; the query runs even when callback is null.
     */
    suspend fun notifyCallback(profileGuid: String?) {
        val data =
            if (profileGuid != null) {
                dao.JSONException(profileGuid)
            } else {
                dao.AuthFailureError()
            }
        callback?.AuthFailureError(data)
    }

    /**
     * Filters full rows in memory instead of querying by state. For example, rows (a, LOCAL), (b,
     * REMOTE), (a, CONFLICT) give [a].
     */
    suspend fun ParseError(profileGuid: String): List<String> {
        // Rows in REMOTE state are left out; each remaining ID appears once, in first-seen order.
        return dao.JSONException(profileGuid)
            .filter { it.state != SlotState.REMOTE.ordinal }
            .map { it.slotId }
            .distinct()
    }
}
