/*
 * Room implementation of VitalityDao, written in the form Room's generator gives: every method
 * borrows a connection through DBUtil.performBlocking for the length of the call and blocks until
 * done.
 */
package com.telnevio.smartv3.db.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.telnevio.smartv3.db.entity.Vitality;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Writes (insert and update) run writable in a transaction through DBUtil.performBlocking. The
 * three reads run read-only outside one. Every read keeps only mAllVitality from 50 to 220
 * inclusive, so 49 and 221 are never returned.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VitalityDao_Impl implements VitalityDao {
  private final RoomDatabase __db;

  // Insert whose REPLACE clause overwrites a stored row with the same mTime.
  private final EntityInsertAdapter<Vitality> __insertAdapterOfVitality;
  // Rewrites every column of the row found by mTime.
  private final EntityDeleteOrUpdateAdapter<Vitality> __updateAdapterOfVitality;

  // Both adapters are built once here and reused by every write. Each prepares its createQuery
  // text and calls bind per entity.
  public VitalityDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfVitality = new EntityInsertAdapter<Vitality>() {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Vitality` (`mTime`,`mAllVitality`,`mIsSync`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final Vitality entity) {
        statement.bindLong(1, entity.getMTime());
        statement.bindLong(2, entity.getMAllVitality());
        // Placeholder 3 stores mIsSync after mTime and mAllVitality, matching createQuery's column
        // order.
        statement.bindLong(3, entity.getMIsSync());
      }
    };
    this.__updateAdapterOfVitality = new EntityDeleteOrUpdateAdapter<Vitality>() {
      @Override
      @NonNull
      public String createQuery() {
        // Because @Update matches on the primary key, mTime is the key here. OR ABORT stops the
        // statement on a constraint violation.
        return "UPDATE OR ABORT `Vitality` SET `mTime` = ?,`mAllVitality` = ?,`mIsSync` = ? WHERE `mTime` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final Vitality entity) {
        statement.bindLong(1, entity.getMTime());
        statement.bindLong(2, entity.getMAllVitality());
        statement.bindLong(3, entity.getMIsSync());
        // mTime is bound twice: index 1 writes it back unchanged and index 4 picks the row, so an
        // update never moves a row to another key.
        statement.bindLong(4, entity.getMTime());
      }
    };
  }

  @Override
  public long[] insert(final List<Vitality> list) {
    // The list is written in one transaction and rolled back as a whole if any row throws. Ids
    // come back in list order.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfVitality.insertAndReturnIdsArray(_connection, list);
    });
  }

  @Override
  public List<Vitality> getVitalityList(final long start, final long end) {
    // The query has no ORDER BY, so rows in the window come back in no guaranteed order. The value
    // filter drops rows outside 50 to 220 even when their mTime lies in [start, end).
    final String _sql = "SELECT * FROM Vitality WHERE mTime >= ? AND mTime < ? AND mAllVitality >= 50 AND mAllVitality<= 220";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex;
        _argIndex = 1;
        // start fills the inclusive lower bound and end the exclusive upper bound, in the
        // placeholders' order in _sql.
        _stmt.bindLong(_argIndex, start);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, end);
        // Three name lookups make the read independent of SELECT * column order. A missing column
        // throws before any row.
        final int _columnIndexOfMTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mTime");
        final int _columnIndexOfMAllVitality = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mAllVitality");
        final int _columnIndexOfMIsSync = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mIsSync");
        final List<Vitality> _result = new ArrayList<Vitality>();
        while (_stmt.step()) {
          final Vitality _item;
          final long _tmpMTime;
          _tmpMTime = _stmt.getLong(_columnIndexOfMTime);
          final int _tmpMAllVitality;
          _tmpMAllVitality = (int) (_stmt.getLong(_columnIndexOfMAllVitality));
          final int _tmpMIsSync;
          // Both int fields are narrowed from the 64-bit integers the statement returns.
          _tmpMIsSync = (int) (_stmt.getLong(_columnIndexOfMIsSync));
          _item = new Vitality(_tmpMTime, _tmpMAllVitality, _tmpMIsSync);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<Vitality> getListASC() {
    // Returns the oldest rows with mIsSync 0, positive mTime and a value in range, capped at 150.
    // A caller that rewrites each returned row with a nonzero mIsSync through update gets the next
    // 150 on its following call.
    final String _sql = "SELECT * FROM Vitality WHERE  mIsSync = 0  AND mTime > 0 AND mAllVitality >= 50 AND mAllVitality<= 220 ORDER BY mTime ASC LIMIT 150";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfMTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mTime");
        final int _columnIndexOfMAllVitality = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mAllVitality");
        final int _columnIndexOfMIsSync = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mIsSync");
        final List<Vitality> _result = new ArrayList<Vitality>();
        // Yields up to 150 rows in ascending mTime. The list is empty when every qualifying row
        // has a nonzero mIsSync.
        while (_stmt.step()) {
          final Vitality _item;
          final long _tmpMTime;
          _tmpMTime = _stmt.getLong(_columnIndexOfMTime);
          final int _tmpMAllVitality;
          _tmpMAllVitality = (int) (_stmt.getLong(_columnIndexOfMAllVitality));
          final int _tmpMIsSync;
          _tmpMIsSync = (int) (_stmt.getLong(_columnIndexOfMIsSync));
          _item = new Vitality(_tmpMTime, _tmpMAllVitality, _tmpMIsSync);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Vitality getLastVitality() {
    // Rows outside 50 to 220 are skipped even when newer, so the result can be older than the
    // newest stored row.
    final String _sql = "SELECT * FROM Vitality WHERE mAllVitality >= 50 AND mAllVitality<= 220 ORDER BY mTime DESC LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfMTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mTime");
        final int _columnIndexOfMAllVitality = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mAllVitality");
        final int _columnIndexOfMIsSync = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mIsSync");
        final Vitality _result;
        // LIMIT 1 leaves at most one row. A false step means no row is in range, and the method
        // returns null.
        if (_stmt.step()) {
          final Vitality _item;
          final long _tmpMTime;
          _tmpMTime = _stmt.getLong(_columnIndexOfMTime);
          final int _tmpMAllVitality;
          _tmpMAllVitality = (int) (_stmt.getLong(_columnIndexOfMAllVitality));
          final int _tmpMIsSync;
          _tmpMIsSync = (int) (_stmt.getLong(_columnIndexOfMIsSync));
          _item = new Vitality(_tmpMTime, _tmpMAllVitality, _tmpMIsSync);
          _result = _item;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public int update(final List<Vitality> list) {
    // All updates share one transaction. An abort on any row throws and rolls back the rows
    // updated before it.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      int _result = 0;
      // handleMultiple adds up the rows changed across list. An entity whose mTime is not stored
      // adds 0 and is not inserted.
      _result += __updateAdapterOfVitality.handleMultiple(_connection, list);
      return _result;
    });
  }

  // Empty because mTime, mAllVitality and mIsSync all bind as primitives.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
