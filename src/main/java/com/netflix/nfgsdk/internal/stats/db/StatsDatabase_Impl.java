/*
 * Builds the SQLite open helper behind the stats database. On first creation it makes stats_table
 * and records the identity hash in room_master_table. On every open it hands the connection to the
 * RoomDatabase base and starts change tracking. clearAllTables empties stats_table in one
 * transaction, off the main thread.
 */
package com.netflix.nfgsdk.internal.stats.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

/**
 * Room implementation of StatsDatabase at schema version 1 with one table, stats_table, in the
 * columns that StatsDaoImpl binds and reads.
 */
public final class StatsDatabase_Impl extends StatsDatabase {
  /**
   * MD5 of the stats_table statement below. Room stores it in room_master_table and refuses to open
   * a database that holds another one.
   */
  private static final String IDENTITY_HASH = "eb503a03c2d8c4c6701a6420b4d53d22";

  @Override
  protected final @NonNull SupportSQLiteOpenHelper createOpenHelper(
      @NonNull DatabaseConfiguration configuration) {
    // Version 1 goes to the delegate. The identity hash is passed as both the current and the
    // legacy hash, so an existing file opens only if its room_master_table row matches it.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `stats_table` (`unique_key` TEXT NOT NULL, `profile_guid` TEXT NOT NULL, `name` TEXT NOT NULL, `value` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `retries` INTEGER NOT NULL, `first_sync_timestamp` INTEGER NOT NULL, PRIMARY KEY(`unique_key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on one fixed id keeps room_master_table at a single row, however often
        // the tables are created.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops only stats_table; room_master_table stays, and the next createAllTables overwrites
        // its row.
        db.execSQL("DROP TABLE IF EXISTS `stats_table`");
      }

      @Override
      protected void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stores the connection for the base class, then starts change tracking on it; this runs
        // on every open, not only the first.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected final @NonNull InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views; only stats_table is watched.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "stats_table");
  }

  @Override
  public final void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `stats_table`");
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally rolls the delete back when it throws, because
      // setTransactionSuccessful was never reached.
      super.endTransaction();
    }
  }
}
