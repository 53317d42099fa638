/*
 * Keeps the database passphrase in secure storage under keyName. loadStoredKey reads it,
 * isKeyValid tests it for non-emptiness, and getOrCreateKey either reuses it or generates, stores
 * and returns a new random key. Every storage failure is logged and thrown again, so callers get
 * the exception rather than a null or a fresh key.
 */
package com.netflix.nfgsdk.internal.e.e

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.c.ServerError
import com.netflix.mediaclient.util.EncryptedPreferences
import com.netflix.mediaclient.util.ParseError
import com.netflix.mediaclient.util.StringUtils
import java.security.SecureRandom

/**
 * Class used to obtain a key used to encrypt the Room database.
 *
 */
internal class DatabaseKeyHandler(
    private val context: Context,
    private val keyName: String) {
    private val logger : EncryptedPreferences by lazy { EncryptedPreferences(context) }

    /**
     * Returns true if the key with the given keyName exists in secure storage and is valid.
     */
    fun isKeyValid() = StringUtils.isNotEmpty(loadStoredKey())

    /**
     * Gets the key with the associated keyName from secure storage.
     * If not found, creates a new key, stores it, and returns it.
     */
    fun getOrCreateKey(): CharArray {
        // A read failure is thrown, so a stored key is never replaced because it could not be read.
        val existingKey = loadStoredKey()
        // The stored key is reused only when StringUtils.isNotEmpty accepts it.
        if (existingKey != null && StringUtils.isNotEmpty(existingKey)) {
            // Each call returns a new char array built from the stored string.
            return existingKey.toCharArray()
        }

        // Key was not found or was invalid.
        // Generate a new one, store it and return it.
        val random = SecureRandom.getInstanceStrong()
        // 32 bytes from a strong SecureRandom. getInstanceStrong may block while it gathers
        // entropy.
        val byteKey = ByteArray(32)
        random.nextBytes(byteKey)
        // ParseError.NoConnectionError turns the raw bytes into the string that is stored and
        // later used as the passphrase.
        val newStringKey = ParseError.NoConnectionError(byteKey)

        // If storing fails, the error is logged and thrown: no database is keyed with a key that is lost.
        try {
            // Stored under keyName, so the next loadStoredKey call returns this same string.
            ServerError.NetworkError().NetworkError(
                keyName,
                newStringKey
            )
        } catch (e: Throwable) {
            Log.debug(
                TAG,
                e,
                "Failed to load MSL store from secure store"
            )
            throw e
        }

        // Reached only after storing has succeeded.
        return newStringKey.toCharArray()
    }

    /**
     * Returns key from secure storage, or null if not found.
     */
    private fun loadStoredKey() : String? {
        // Any Throwable from secure storage is logged and thrown again.
        try {
            // A null result makes isKeyValid false and sends getOrCreateKey to create a new key.
            return ServerError
                .NetworkError()
                .ParseError(keyName)
        } catch (e: Throwable) {
            Log.debug(
                TAG,
                e,
                "Failed to load MSL store from secure store"
            )
            throw e
        }
    }

    companion object {
        /**
         * Shared by both log calls in this class.
         */
        private const val TAG = "nf_cloud_databaseKeyHandler"
    }
}
