/*
 * Room implementation of SleepDao, written in the form Room's generator gives: every method borrows
 * a connection through DBUtil.performBlocking for the length of the call and blocks until done.
 */
package com.telnevio.smartv3.db.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.telnevio.smartv3.db.entity.Sleep;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Writes go through DBUtil.performBlocking in a writable transaction. The window query goes
 * through it read-only without one.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SleepDao_Impl implements SleepDao {
  private final RoomDatabase __db;

  // Insert whose REPLACE clause overwrites a stored row with the same mTime.
  private final EntityInsertAdapter<Sleep> __insertAdapterOfSleep;

  public SleepDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Created once and reused by every insert. bind is invoked per entity on the createQuery
    // statement.
    this.__insertAdapterOfSleep = new EntityInsertAdapter<Sleep>() {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Sleep` (`mTime`,`mMode`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final Sleep entity) {
        statement.bindLong(1, entity.getMTime());
        // Fills placeholder 2 with mMode after mTime in placeholder 1, as ordered in createQuery.
        statement.bindLong(2, entity.getMMode());
      }
    };
  }

  @Override
  public long[] insert(final List<Sleep> list) {
    // Runs as a single transaction, so either every row of list is stored or, on an exception,
    // none are. Ids return in list order.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfSleep.insertAndReturnIdsArray(_connection, list);
    });
  }

  @Override
  public List<Sleep> getSleeps(final long start, final long end) {
    final String _sql = "SELECT * FROM Sleep WHERE mTime >= ? AND mTime < ? ORDER BY mTime ASC";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex;
        _argIndex = 1;
        // start binds the inclusive bound and end the exclusive one, in the order the placeholders
        // appear.
        _stmt.bindLong(_argIndex, start);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, end);
        // Resolved by column name, so a reordered SELECT * still reads correctly. A missing name
        // throws.
        final int _columnIndexOfMTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mTime");
        final int _columnIndexOfMMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mMode");
        final List<Sleep> _result = new ArrayList<Sleep>();
        // Rows come in ascending mTime. An empty window leaves the list empty rather than null.
        while (_stmt.step()) {
          final Sleep _item;
          final long _tmpMTime;
          _tmpMTime = _stmt.getLong(_columnIndexOfMTime);
          final int _tmpMMode;
          // Narrowed from the stored 64-bit integer to the int that Sleep's constructor expects.
          _tmpMMode = (int) (_stmt.getLong(_columnIndexOfMMode));
          _item = new Sleep(_tmpMTime, _tmpMMode);
          _result.add(_item);
        }
        return _result;
      } finally {
        // In finally, so the statement is released even if reading throws.
        _stmt.close();
      }
    });
  }

  // Empty: both columns bind as primitives and need no converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
