/*
 * Declares the Room database whose single access point is the SlotDao used by DatabaseManager.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

import androidx.room.RoomDatabase

/**
 * The cloud save Room database (slot_table); Room.databaseBuilder loads CloudSaveDatabase_Impl.
 */
internal abstract class CloudSaveDatabase : RoomDatabase() {
    abstract fun slotDao(): SlotDao
}
