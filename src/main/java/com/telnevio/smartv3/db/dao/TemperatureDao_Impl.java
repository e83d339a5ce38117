/*
 * Room implementation of TemperatureDao, written in the form Room's generator gives: every method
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

import com.telnevio.smartv3.db.entity.Temperature;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The insert runs writable inside a transaction. The latest-row read runs read-only, outside any
 * transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TemperatureDao_Impl implements TemperatureDao {
  private final RoomDatabase __db;

  // Insert whose REPLACE clause overwrites a stored row with the same mTime.
  private final EntityInsertAdapter<Temperature> __insertAdapterOfTemperature;

  public TemperatureDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Built once and shared by all insert calls. bind is applied to each entity in turn.
    this.__insertAdapterOfTemperature = new EntityInsertAdapter<Temperature>() {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Temperature` (`mTime`,`mTemperature`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final Temperature entity) {
        statement.bindLong(1, entity.getMTime());
        // Placeholder 2 takes mTemperature, after mTime in placeholder 1, per createQuery's column
        // list.
        statement.bindLong(2, entity.getMTemperature());
      }
    };
  }

  @Override
  public long[] insert(final List<Temperature> list) {
    // All rows of list go in one transaction, so a failing row undoes the earlier ones. Returned
    // ids follow list order.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfTemperature.insertAndReturnIdsArray(_connection, list);
    });
  }

  @Override
  public List<Temperature> getLastData() {
    final String _sql = "SELECT * FROM Temperature ORDER BY mTime DESC LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Name lookups keep the read correct whatever order SELECT * yields, and they throw on a
        // missing column.
        final int _columnIndexOfMTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mTime");
        final int _columnIndexOfMTemperature = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mTemperature");
        final List<Temperature> _result = new ArrayList<Temperature>();
        // LIMIT 1 means this loop runs at most once. The result has one element, or none when the
        // table is empty.
        while (_stmt.step()) {
          final Temperature _item;
          final long _tmpMTime;
          _tmpMTime = _stmt.getLong(_columnIndexOfMTime);
          final int _tmpMTemperature;
          // Narrowed from the 64-bit stored value to the int that Temperature's constructor takes.
          _tmpMTemperature = (int) (_stmt.getLong(_columnIndexOfMTemperature));
          _item = new Temperature(_tmpMTime, _tmpMTemperature);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Ensures the statement is closed whether the loop finishes or throws.
        _stmt.close();
      }
    });
  }

  // No converters are required because both columns are primitives.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
