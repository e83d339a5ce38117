/*
 * Room implementation of WeightDao, written in the form Room's generator gives: every method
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

import com.telnevio.smartv3.db.entity.Weight;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Inserts run writable in one transaction through DBUtil.performBlocking. The full-table read runs
 * read-only without a transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WeightDao_Impl implements WeightDao {
  private final RoomDatabase __db;

  // Insert whose REPLACE clause overwrites a stored row with the same mTime.
  private final EntityInsertAdapter<Weight> __insertAdapterOfWeight;

  public WeightDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Created once and shared by every insert. bind runs for each entity in the list.
    this.__insertAdapterOfWeight = new EntityInsertAdapter<Weight>() {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Weight` (`mTime`,`mWeight`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final Weight entity) {
        statement.bindLong(1, entity.getMTime());
        // The float weight is widened to double for binding, which loses nothing, and is stored as
        // a real value.
        statement.bindDouble(2, entity.getMWeight());
      }
    };
  }

  @Override
  public long[] insert(final List<Weight> list) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // One transaction for the whole list, so a failing row rolls back the earlier ones. Ids
      // return in list order.
      return __insertAdapterOfWeight.insertAndReturnIdsArray(_connection, list);
    });
  }

  @Override
  public List<Weight> getWeights() {
    final String _sql = "SELECT * FROM Weight ORDER BY mTime ASC";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Columns are resolved by name, so SELECT * column order does not matter. A missing column
        // throws.
        final int _columnIndexOfMTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mTime");
        final int _columnIndexOfMWeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mWeight");
        final List<Weight> _result = new ArrayList<Weight>();
        // Reads the whole table in ascending mTime. The result is empty when no weight is stored.
        while (_stmt.step()) {
          final Weight _item;
          final long _tmpMTime;
          _tmpMTime = _stmt.getLong(_columnIndexOfMTime);
          final float _tmpMWeight;
          // For values written by insert, narrowing back gives exactly the float passed in,
          // because the earlier widening to double was exact.
          _tmpMWeight = (float) (_stmt.getDouble(_columnIndexOfMWeight));
          _item = new Weight(_tmpMTime, _tmpMWeight);
          _result.add(_item);
        }
        return _result;
      } finally {
        // In finally, so the statement closes even when a read throws.
        _stmt.close();
      }
    });
  }

  // No converters are needed, since mTime and mWeight map to primitives.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
