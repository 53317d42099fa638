/*
 * Connects the stored database key to Room: hasValidKey reports whether a key already exists, and
 * applyTo turns the key into an SQLCipher SupportFactory that is set on the builder.
 */
package com.netflix.nfgsdk.internal.e.e

import android.content.Context
import androidx.room.RoomDatabase
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory

class DatabaseEncryption(context: Context, keyName: String) {
    private val keyHandler = DatabaseKeyHandler(context, keyName)

    /**
     * Lets callers check for a stored key before applyTo, which otherwise creates and stores a new
     * one.
     */
    fun hasValidKey() = keyHandler.isKeyValid()

    fun <T : RoomDatabase> applyTo(roomBuilder: RoomDatabase.Builder<T>): RoomDatabase.Builder<T> {
        // The key is read or created on each call, so each builder gets its own passphrase array.
        val passphrase: CharArray = keyHandler.getOrCreateKey()
        // SQLiteDatabase.getBytes turns the char passphrase into the byte array that
        // SupportFactory takes.
        val factory = SupportFactory(SQLiteDatabase.getBytes(passphrase))
        // Replaces any open-helper factory set earlier on this builder.
        return roomBuilder.openHelperFactory(factory)
    }

    companion object
}
