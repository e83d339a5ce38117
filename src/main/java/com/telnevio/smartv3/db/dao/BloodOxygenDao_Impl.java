/*
 * Room implementation of BloodOxygenDao, written in the form Room's generator gives: every method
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

import com.telnevio.smartv3.db.entity.BloodOxygen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BloodOxygenDao_Impl implements BloodOxygenDao {
  private final RoomDatabase __db;

  // Insert whose REPLACE clause overwrites a stored row with the same mTime.
  private final EntityInsertAdapter<BloodOxygen> __insertAdapterOfBloodOxygen;

  // MyDb_Impl.bloodOxygenDao builds this once per database, and the adapter made here is reused
  // for every insert.
  public BloodOxygenDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfBloodOxygen = new EntityInsertAdapter<BloodOxygen>() {
      @Override
      @NonNull
      public String createQuery() {
        // bind fills the placeholders by position: 1 is mTime and 2 is mValue.
        return "INSERT OR REPLACE INTO `BloodOxygen` (`mTime`,`mValue`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final BloodOxygen entity) {
        statement.bindLong(1, entity.getMTime());
        statement.bindLong(2, entity.getMValue());
      }
    };
  }

  @Override
  public long[] insert(final List<BloodOxygen> list) {
    // Here false means the access is not read-only and true means it runs in a transaction, so a
    // list is stored completely or not at all.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // An empty list writes nothing and returns an empty array.
      return __insertAdapterOfBloodOxygen.insertAndReturnIdsArray(_connection, list);
    });
  }

  @Override
  public BloodOxygen getLastBloodOxygen() {
    final String _sql = "SELECT * FROM BloodOxygen ORDER BY mTime DESC LIMIT 1";
    // Here true means read-only access and false means no transaction.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Indexes are looked up by column name, so SELECT * works whatever the column order; a
        // missing column throws.
        final int _columnIndexOfMTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mTime");
        final int _columnIndexOfMValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mValue");
        final BloodOxygen _result;
        // LIMIT 1 allows at most one row, and with no row the result is null.
        if (_stmt.step()) {
          final BloodOxygen _item;
          final long _tmpMTime;
          _tmpMTime = _stmt.getLong(_columnIndexOfMTime);
          final int _tmpMValue;
          // The stored INTEGER is read as a long and narrowed to the entity's int.
          _tmpMValue = (int) (_stmt.getLong(_columnIndexOfMValue));
          _item = new BloodOxygen(_tmpMTime, _tmpMValue);
          _result = _item;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when reading throws.
        _stmt.close();
      }
    });
  }

  @Override
  public List<BloodOxygen> getBloodOxygen(final long start, final long end) {
    final String _sql = "SELECT * FROM BloodOxygen WHERE mTime >= ? AND mTime < ? ORDER BY mTime ASC";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex;
        _argIndex = 1;
        // start and end fill the two placeholders in that order. For example, start 1000 and end
        // 2000 return the rows with mTime from 1000 up to 1999.
        _stmt.bindLong(_argIndex, start);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, end);
        final int _columnIndexOfMTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mTime");
        final int _columnIndexOfMValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mValue");
        final List<BloodOxygen> _result = new ArrayList<BloodOxygen>();
        // Each matching row becomes one entity, oldest first; with no match the result is an empty
        // list, never null.
        while (_stmt.step()) {
          final BloodOxygen _item;
          final long _tmpMTime;
          _tmpMTime = _stmt.getLong(_columnIndexOfMTime);
          final int _tmpMValue;
          _tmpMValue = (int) (_stmt.getLong(_columnIndexOfMValue));
          _item = new BloodOxygen(_tmpMTime, _tmpMValue);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // MyDb_Impl.getRequiredTypeConverters reads this list. It is empty because only longs and ints
    // are bound.
    return Collections.emptyList();
  }
}
