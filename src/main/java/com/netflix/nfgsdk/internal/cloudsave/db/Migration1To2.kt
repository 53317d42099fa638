/*
 * Room migration from schema 1 to 2 that adds one nullable text column; existing rows read NULL
 * there and no data is copied.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * cloud_save_db from version 1 to 2: slot_table gains remote_timestamp, its last column.
 */
internal class Migration1To2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `slot_table` ADD COLUMN `remote_timestamp` TEXT DEFAULT NULL")
    }
}
