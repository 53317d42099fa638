/*
 * Keeps a SharedPreferences whose keys and values are encrypted, stored in the file
 * nfgsdk_encrypted_shared_prefs under a master key held in the Android Keystore. Key names use
 * AES256-SIV, which is deterministic, so the same key name always maps to the same stored entry;
 * values use AES256-GCM.
 */
package com.netflix.mediaclient.util

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

class EncryptedPreferences(
    private val context: Context
) {

    /**
     * Built on first access, so Keystore work waits until preferences are used.
     */
    private val encryptedSharedPreferences: SharedPreferences by lazy {
        // Reuses the Keystore master key under this alias, creating it only on the first call.
        val masterKeyAlias: String = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        EncryptedSharedPreferences.create(
            "nfgsdk_encrypted_shared_prefs",
            masterKeyAlias,
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    companion object
}
