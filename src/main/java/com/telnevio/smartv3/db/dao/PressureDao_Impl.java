/*
 * Room implementation of PressureDao, written in the form Room's generator gives: every method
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

import com.telnevio.smartv3.db.entity.Pressure;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Inserts run writable inside one transaction through DBUtil.performBlocking. The range read runs
 * read-only with no transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PressureDao_Impl implements PressureDao {
  private final RoomDatabase __db;

  // Insert whose REPLACE clause overwrites a stored row with the same mTime.
  private final EntityInsertAdapter<Pressure> __insertAdapterOfPressure;

  public PressureDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // One adapter serves all insert calls. For each entity, bind fills the two placeholders of the
    // createQuery statement.
    this.__insertAdapterOfPressure = new EntityInsertAdapter<Pressure>() {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Pressure` (`mTime`,`mValue`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final Pressure entity) {
        // Index 1 is mTime and index 2 is mValue, matching the column list in createQuery.
        statement.bindLong(1, entity.getMTime());
        statement.bindLong(2, entity.getMValue());
      }
    };
  }

  @Override
  public long[] insert(final List<Pressure> list) {
    // The list is written atomically: an exception on any row rolls back the whole call. On
    // success, the ids come back in the same order as list.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfPressure.insertAndReturnIdsArray(_connection, list);
    });
  }

  @Override
  public List<Pressure> getPressures(final long start, final long end) {
    final String _sql = "SELECT * FROM Pressure WHERE mTime >= ? AND mTime < ? ORDER BY mTime ASC";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex;
        _argIndex = 1;
        // Placeholder order follows _sql: start for mTime >= ? and end for mTime < ?.
        _stmt.bindLong(_argIndex, start);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, end);
        // Name lookup makes the result independent of SELECT * column order, and it throws if a
        // column is missing.
        final int _columnIndexOfMTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mTime");
        final int _columnIndexOfMValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mValue");
        final List<Pressure> _result = new ArrayList<Pressure>();
        // Steps through rows in ascending mTime. When start >= end, no row matches and the list is
        // returned empty.
        while (_stmt.step()) {
          final Pressure _item;
          final long _tmpMTime;
          _tmpMTime = _stmt.getLong(_columnIndexOfMTime);
          final int _tmpMValue;
          // Read as a 64-bit integer and narrowed to the int that Pressure's constructor takes.
          _tmpMValue = (int) (_stmt.getLong(_columnIndexOfMValue));
          _item = new Pressure(_tmpMTime, _tmpMValue);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closes the statement on both the normal and the exceptional path.
        _stmt.close();
      }
    });
  }

  // Returns an empty list because no column of Pressure needs a type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
