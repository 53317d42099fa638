/*
 * Stores Stat records in the stats_table SQLite table through Room and reads them back. The
 * constructor builds three reusable statements on the given database: an insert-or-replace, a
 * delete by unique_key, and an update of retries and first_sync_timestamp. The write methods run
 * these inside their own transactions. Each read method binds its arguments to a pooled query,
 * walks the cursor and copies every row into a new Stat (or string), then closes the cursor and
 * returns the query to its pool even on failure. Readers return rows oldest first by timestamp,
 * except the distinct-profile query, which has no ORDER BY.
 */
package com.netflix.nfgsdk.internal.stats.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class StatsDaoImpl implements StatsDao {
  /**
   * Database that every statement and query in this class runs against; the adapters below are
   * bound to it at construction.
   */
  private final RoomDatabase __db;

  /**
   * Binds the seven Stat columns in the order listed in its INSERT, so the column list in
   * createQuery and bind indexes 1 to 7 must change together.
   */
  private final EntityInsertionAdapter<Stat> __insertionAdapterOfStat;

  /**
   * Deletes by unique_key alone; the other fields of the Stat passed in are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<Stat> __deletionAdapterOfStat;

  /**
   * One compiled UPDATE shared across calls; each caller must acquire it, bind all three arguments
   * and release it when done.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateRetries;

  public StatsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStat = new EntityInsertionAdapter<Stat>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes SQLite remove any existing row that conflicts on a uniqueness
        // constraint before inserting, so an insert that collides on a constrained column
        // overwrites instead of throwing.
        return "INSERT OR REPLACE INTO `stats_table` (`unique_key`,`profile_guid`,`name`,`value`,`timestamp`,`retries`,`first_sync_timestamp`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Stat value) {
        // Nullable string fields bind NULL explicitly, while the primitive fields that follow
        // cannot be null and bind straight as integers.
        if (value.uniqueKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.uniqueKey());
        }
        if (value.profileGuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.profileGuid());
        }
        if (value.name() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.name());
        }
        statement.bindLong(4, value.value());
        statement.bindLong(5, value.timestamp());
        statement.bindLong(6, value.retries());
        statement.bindLong(7, value.firstSyncTimestamp());
      }
    };
    this.__deletionAdapterOfStat = new EntityDeletionOrUpdateAdapter<Stat>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `stats_table` WHERE `unique_key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Stat value) {
        if (value.uniqueKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.uniqueKey());
        }
      }
    };
    this.__preparedStmtOfUpdateRetries = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE stats_table SET retries = ?, first_sync_timestamp = ? WHERE unique_key = ?";
        return _query;
      }
    };
  }

  @Override
  public final void insert(final Stat stat) {
    // Room check that fails fast if this blocking call is made from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStat.insert(stat);
      // Marked successful only after insert returns; if insert throws, endTransaction in the
      // finally rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final int delete(final Stat stat) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the rows removed: 1 if a row had the stat's key and 0 if none did, so the
      // caller can tell whether anything was deleted.
      _total +=__deletionAdapterOfStat.handle(stat);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final void deleteList(final List<Stat> stats) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All stats are deleted in this one transaction, so a failure partway rolls back the
      // deletions already made; an empty list commits an empty transaction.
      __deletionAdapterOfStat.handleMultiple(stats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final void updateRetries(final String uniqueKey, final int retries,
      final long firstSyncTimestamp) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before binding and released in the finally, so the next
    // caller can reuse it even if the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRetries.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, retries);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, firstSyncTimestamp);
    _argIndex = 3;
    // A null key binds NULL, and because = NULL is never true in SQL the update then changes no
    // row; an unknown key likewise updates nothing and raises no error.
    if (uniqueKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uniqueKey);
    }
    // Binding happens outside the transaction; only the execution itself is committed or rolled
    // back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRetries.release(_stmt);
    }
  }

  @Override
  public final List<Stat> getAllForProfile(final String profileGuid) {
    // Rows with equal timestamps come back in no defined order.
    final String _sql = "SELECT * FROM stats_table WHERE profile_guid = ? ORDER BY timestamp";
    // The pooled query is sized for one argument, matching the single ? in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null guid the WHERE clause matches nothing, so the result is an empty list.
    if (profileGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileGuid);
    }
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once by name before the loop; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfUniqueKey = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_key");
      final int _cursorIndexOfProfileGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_guid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfRetries = CursorUtil.getColumnIndexOrThrow(_cursor, "retries");
      final int _cursorIndexOfFirstSyncTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "first_sync_timestamp");
      // Pre-sized to the row count; with no matching rows the loop never runs and an empty list is
      // returned.
      final List<Stat> _result = new ArrayList<Stat>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Stat _item;
        final String _tmpUniqueKey;
        // Text columns keep SQL NULL as Java null, while the numeric columns below are read
        // directly.
        if (_cursor.isNull(_cursorIndexOfUniqueKey)) {
          _tmpUniqueKey = null;
        } else {
          _tmpUniqueKey = _cursor.getString(_cursorIndexOfUniqueKey);
        }
        final String _tmpProfileGuid;
        if (_cursor.isNull(_cursorIndexOfProfileGuid)) {
          _tmpProfileGuid = null;
        } else {
          _tmpProfileGuid = _cursor.getString(_cursorIndexOfProfileGuid);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpValue;
        _tmpValue = _cursor.getLong(_cursorIndexOfValue);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final int _tmpRetries;
        _tmpRetries = _cursor.getInt(_cursorIndexOfRetries);
        final long _tmpFirstSyncTimestamp;
        _tmpFirstSyncTimestamp = _cursor.getLong(_cursorIndexOfFirstSyncTimestamp);
        _item = new Stat(_tmpUniqueKey,_tmpProfileGuid,_tmpName,_tmpValue,_tmpTimestamp,_tmpRetries,_tmpFirstSyncTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool on both the success and the
      // failure path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public final List<Stat> getForProfile(final String guid, final int limit) {
    // ASC returns the oldest rows first. With 30 rows for a profile and a limit of 25, the 25
    // oldest come back and the 5 newest stay for a later call.
    final String _sql = "SELECT * FROM stats_table WHERE profile_guid = ? ORDER BY timestamp ASC LIMIT ?";
    // Two arguments, in SQL order: the guid at index 1 and the limit at index 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (guid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, guid);
    }
    _argIndex = 2;
    // A limit of 0 returns an empty list; in SQLite a negative LIMIT means no limit, so every row
    // for the profile comes back.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUniqueKey = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_key");
      final int _cursorIndexOfProfileGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_guid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfRetries = CursorUtil.getColumnIndexOrThrow(_cursor, "retries");
      final int _cursorIndexOfFirstSyncTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "first_sync_timestamp");
      final List<Stat> _result = new ArrayList<Stat>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Stat _item;
        final String _tmpUniqueKey;
        if (_cursor.isNull(_cursorIndexOfUniqueKey)) {
          _tmpUniqueKey = null;
        } else {
          _tmpUniqueKey = _cursor.getString(_cursorIndexOfUniqueKey);
        }
        final String _tmpProfileGuid;
        if (_cursor.isNull(_cursorIndexOfProfileGuid)) {
          _tmpProfileGuid = null;
        } else {
          _tmpProfileGuid = _cursor.getString(_cursorIndexOfProfileGuid);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpValue;
        _tmpValue = _cursor.getLong(_cursorIndexOfValue);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final int _tmpRetries;
        _tmpRetries = _cursor.getInt(_cursorIndexOfRetries);
        final long _tmpFirstSyncTimestamp;
        _tmpFirstSyncTimestamp = _cursor.getLong(_cursorIndexOfFirstSyncTimestamp);
        _item = new Stat(_tmpUniqueKey,_tmpProfileGuid,_tmpName,_tmpValue,_tmpTimestamp,_tmpRetries,_tmpFirstSyncTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public final List<String> getDistinctProfileGuids() {
    // There is no ORDER BY, so the guids come back in no defined order; a NULL profile_guid
    // appears once as a null element.
    final String _sql = "SELECT DISTINCT profile_guid FROM stats_table";
    // Zero arguments, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // The only selected column sits at index 0, so no name lookup is needed.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public final List<Stat> getAll() {
    // Returns the rows of every profile in one list, oldest first, using the same row mapping as
    // getAllForProfile.
    final String _sql = "SELECT * FROM stats_table ORDER BY timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUniqueKey = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_key");
      final int _cursorIndexOfProfileGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_guid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfRetries = CursorUtil.getColumnIndexOrThrow(_cursor, "retries");
      final int _cursorIndexOfFirstSyncTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "first_sync_timestamp");
      final List<Stat> _result = new ArrayList<Stat>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Stat _item;
        final String _tmpUniqueKey;
        if (_cursor.isNull(_cursorIndexOfUniqueKey)) {
          _tmpUniqueKey = null;
        } else {
          _tmpUniqueKey = _cursor.getString(_cursorIndexOfUniqueKey);
        }
        final String _tmpProfileGuid;
        if (_cursor.isNull(_cursorIndexOfProfileGuid)) {
          _tmpProfileGuid = null;
        } else {
          _tmpProfileGuid = _cursor.getString(_cursorIndexOfProfileGuid);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpValue;
        _tmpValue = _cursor.getLong(_cursorIndexOfValue);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final int _tmpRetries;
        _tmpRetries = _cursor.getInt(_cursorIndexOfRetries);
        final long _tmpFirstSyncTimestamp;
        _tmpFirstSyncTimestamp = _cursor.getLong(_cursorIndexOfFirstSyncTimestamp);
        _item = new Stat(_tmpUniqueKey,_tmpProfileGuid,_tmpName,_tmpValue,_tmpTimestamp,_tmpRetries,_tmpFirstSyncTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed because every Stat field is stored as a plain string or integer
   * column.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
