/*
 * Room implementation of HeartRateDao, written in the form Room's generator gives: every method
 * borrows a connection through DBUtil.performBlocking for the length of the call and blocks until
 * done.
 */
package com.telnevio.smartv3.db.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.telnevio.smartv3.db.entity.HeartRate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads pass (true, false) to DBUtil.performBlocking, which makes them read-only and keeps them
 * outside a transaction. Inserts pass (false, true), which makes them writable and runs them in
 * one transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HeartRateDao_Impl implements HeartRateDao {
  private final RoomDatabase __db;

  // Insert whose REPLACE clause overwrites a stored row with the same mTime.
  private final EntityInsertAdapter<HeartRate> __insertAdapterOfHeartRate;

  public HeartRateDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Built once here and reused by every insert call. The adapter prepares createQuery's text and
    // calls bind once for each entity.
    this.__insertAdapterOfHeartRate = new EntityInsertAdapter<HeartRate>() {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `HeartRate` (`mTime`,`mBpm`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final HeartRate entity) {
        // Placeholder indexes start at 1 and follow the column order in createQuery: 1 takes mTime
        // and 2 takes mBpm.
        statement.bindLong(1, entity.getMTime());
        statement.bindLong(2, entity.getMBpm());
      }
    };
  }

  @Override
  public long[] insert(final List<HeartRate> list) {
    // The whole list goes in one transaction, so a row that fails rolls back the rows inserted
    // before it. The array holds each entity's row id in list order, and an empty list gives an
    // empty array.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfHeartRate.insertAndReturnIdsArray(_connection, list);
    });
  }

  @Override
  public HeartRate getLastHeartRate() {
    final String _sql = "SELECT * FROM HeartRate ORDER BY mTime DESC LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Columns are looked up by name, so the column order of SELECT * does not matter. A
        // missing column throws before any row is read.
        final int _columnIndexOfMTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mTime");
        final int _columnIndexOfMBpm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mBpm");
        final HeartRate _result;
        // LIMIT 1 leaves at most one row, so a single step is enough. A false step means the table
        // is empty.
        if (_stmt.step()) {
          final HeartRate _item;
          final long _tmpMTime;
          _tmpMTime = _stmt.getLong(_columnIndexOfMTime);
          final int _tmpMBpm;
          // The column is read as a 64-bit integer and narrowed to the int that HeartRate's
          // constructor takes.
          _tmpMBpm = (int) (_stmt.getLong(_columnIndexOfMBpm));
          _item = new HeartRate(_tmpMTime, _tmpMBpm);
          _result = _item;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Sits in finally so the prepared statement is closed even when a column lookup or step
        // throws.
        _stmt.close();
      }
    });
  }

  @Override
  public List<HeartRate> getHeartRates(final long start, final long end) {
    final String _sql = "SELECT * FROM HeartRate WHERE mTime >= ? AND mTime < ? ORDER BY mTime ASC";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex;
        _argIndex = 1;
        // Bound in placeholder order, so start feeds the inclusive >= test and end feeds the
        // exclusive < test.
        _stmt.bindLong(_argIndex, start);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, end);
        final int _columnIndexOfMTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mTime");
        final int _columnIndexOfMBpm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mBpm");
        final List<HeartRate> _result = new ArrayList<HeartRate>();
        // Rows arrive in ascending mTime. The list stays empty when no row lies in the window,
        // including when start is not below end.
        while (_stmt.step()) {
          final HeartRate _item;
          final long _tmpMTime;
          _tmpMTime = _stmt.getLong(_columnIndexOfMTime);
          final int _tmpMBpm;
          _tmpMBpm = (int) (_stmt.getLong(_columnIndexOfMBpm));
          _item = new HeartRate(_tmpMTime, _tmpMBpm);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Empty because every column maps straight to a primitive without a type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
