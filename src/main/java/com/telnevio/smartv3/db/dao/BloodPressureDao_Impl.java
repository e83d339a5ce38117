/*
 * Room implementation of BloodPressureDao, written in the form Room's generator gives: every method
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

import com.telnevio.smartv3.db.entity.BloodPressure;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BloodPressureDao_Impl implements BloodPressureDao {
  private final RoomDatabase __db;

  // Insert whose REPLACE clause overwrites a stored row with the same mTime.
  private final EntityInsertAdapter<BloodPressure> __insertAdapterOfBloodPressure;

  // MyDb_Impl creates this once per database, and the adapter built here serves every insert call.
  public BloodPressureDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfBloodPressure = new EntityInsertAdapter<BloodPressure>() {
      @Override
      @NonNull
      public String createQuery() {
        // bind fills the three placeholders by position: mTime, then systolic, then diastolic.
        // Swapping two bind lines would store the pressures in the wrong columns.
        return "INSERT OR REPLACE INTO `BloodPressure` (`mTime`,`mSystolic`,`mDiastolic`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final BloodPressure entity) {
        statement.bindLong(1, entity.getMTime());
        statement.bindLong(2, entity.getMSystolic());
        statement.bindLong(3, entity.getMDiastolic());
      }
    };
  }

  @Override
  public long[] insert(final List<BloodPressure> list) {
    // isReadOnly is false and inTransaction is true, so a failure partway through the list leaves
    // none of the list stored.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfBloodPressure.insertAndReturnIdsArray(_connection, list);
    });
  }

  @Override
  public BloodPressure getLastBloodPressure() {
    final String _sql = "SELECT * FROM BloodPressure ORDER BY mTime DESC LIMIT 1";
    // Read-only access, without a transaction.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Indexes come from the column names rather than positions, so a renamed column makes
        // getColumnIndexOrThrow fail.
        final int _columnIndexOfMTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mTime");
        final int _columnIndexOfMSystolic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mSystolic");
        final int _columnIndexOfMDiastolic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mDiastolic");
        final BloodPressure _result;
        // At most one row is read; an empty table returns null, which callers have to handle.
        if (_stmt.step()) {
          final BloodPressure _item;
          final long _tmpMTime;
          _tmpMTime = _stmt.getLong(_columnIndexOfMTime);
          final int _tmpMSystolic;
          _tmpMSystolic = (int) (_stmt.getLong(_columnIndexOfMSystolic));
          final int _tmpMDiastolic;
          _tmpMDiastolic = (int) (_stmt.getLong(_columnIndexOfMDiastolic));
          // The constructor takes its arguments in the order time, systolic, diastolic.
          _item = new BloodPressure(_tmpMTime, _tmpMSystolic, _tmpMDiastolic);
          _result = _item;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // The statement is closed in finally even if a getter throws.
        _stmt.close();
      }
    });
  }

  @Override
  public List<BloodPressure> getBloodPressures(final long start, final long end) {
    final String _sql = "SELECT * FROM BloodPressure WHERE mTime >= ? AND mTime < ? ORDER BY mTime ASC";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex;
        _argIndex = 1;
        // The placeholders are filled in order, start then end. Start 0 with end 0 returns an
        // empty list, because no mTime is both >= 0 and < 0.
        _stmt.bindLong(_argIndex, start);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, end);
        final int _columnIndexOfMTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mTime");
        final int _columnIndexOfMSystolic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mSystolic");
        final int _columnIndexOfMDiastolic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mDiastolic");
        final List<BloodPressure> _result = new ArrayList<BloodPressure>();
        // Rows come oldest first, and each step builds one BloodPressure.
        while (_stmt.step()) {
          final BloodPressure _item;
          final long _tmpMTime;
          _tmpMTime = _stmt.getLong(_columnIndexOfMTime);
          final int _tmpMSystolic;
          _tmpMSystolic = (int) (_stmt.getLong(_columnIndexOfMSystolic));
          final int _tmpMDiastolic;
          _tmpMDiastolic = (int) (_stmt.getLong(_columnIndexOfMDiastolic));
          _item = new BloodPressure(_tmpMTime, _tmpMSystolic, _tmpMDiastolic);
          _result.add(_item);
        }
        // The result is never null; with no match it is the empty ArrayList.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The list is empty because every column maps straight to a long or an int.
    return Collections.emptyList();
  }
}
