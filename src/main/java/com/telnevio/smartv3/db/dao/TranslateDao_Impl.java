/*
 * Stores and reads TranslateEntity rows in a Room database through SQLite statements. The
 * constructor builds four adapters, each pairing one SQL text with a bind routine that writes the
 * entity's fields into numbered placeholders. The write methods hand an entity to one of these
 * adapters inside a transaction on the shared database. The two queries step through their result
 * rows and rebuild entities column by column, turning SQL NULL back into Java null. Every method
 * blocks the calling thread until its database work finishes, and none keeps a connection or
 * statement open after it returns.
 */
package com.telnevio.smartv3.db.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.telnevio.smartv3.db.entity.TranslateEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TranslateDao_Impl implements TranslateDao {
  // Database shared by every method; each call borrows a connection from it through
  // DBUtil.performBlocking only for the length of that call.
  private final RoomDatabase __db;

  // Insert whose REPLACE clause removes any stored row with a conflicting key before writing the
  // new one; used only by insert.
  private final EntityInsertAdapter<TranslateEntity> __insertAdapterOfTranslateEntity;

  // Insert whose IGNORE clause skips an entity whose key already exists, keeping the stored row
  // untouched; used only by insertAll.
  private final EntityInsertAdapter<TranslateEntity> __insertIgnoreAdapterOfTranslateEntity;

  // Deletes by requestId alone, so the other fields of the passed entity play no part in choosing
  // the row.
  private final EntityDeleteOrUpdateAdapter<TranslateEntity> __deleteAdapterOfTranslateEntity;

  // Rewrites all eleven columns of the row found by requestId; used only by update.
  private final EntityDeleteOrUpdateAdapter<TranslateEntity> __updateAdapterOfTranslateEntity;

  // The adapters hold only SQL text and bind logic, no connection, so they are built once here and
  // reused by every call.
  public TranslateDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfTranslateEntity = new EntityInsertAdapter<TranslateEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `TranslateEntity` (`requestId`,`text`,`translate`,`sessionId`,`duration`,`isUpLoaded`,`audioPath`,`fromLanguage`,`toLanguage`,`createTime`,`showType`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final TranslateEntity entity) {
        // Placeholder numbers follow the column list in the SQL, from 1 for requestId to 11 for
        // showType; reordering one without the other writes values into the wrong columns.
        if (entity.getRequestId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getRequestId());
        }
        if (entity.getText() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getText());
        }
        if (entity.getTranslate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTranslate());
        }
        if (entity.getSessionId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getSessionId());
        }
        // Primitive fields have no null case and are bound directly, with duration widened to a
        // double.
        statement.bindDouble(5, entity.getDuration());
        // Booleans are stored as integers, true as 1 and false as 0, which matches the nonzero
        // test used when rows are read back.
        final int _tmp = entity.isUpLoaded() ? 1 : 0;
        statement.bindLong(6, _tmp);
        if (entity.getAudioPath() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getAudioPath());
        }
        if (entity.getFromLanguage() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getFromLanguage());
        }
        if (entity.getToLanguage() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getToLanguage());
        }
        statement.bindLong(10, entity.getCreateTime());
        statement.bindLong(11, entity.getShowType());
      }
    };
    this.__insertIgnoreAdapterOfTranslateEntity = new EntityInsertAdapter<TranslateEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR IGNORE INTO `TranslateEntity` (`requestId`,`text`,`translate`,`sessionId`,`duration`,`isUpLoaded`,`audioPath`,`fromLanguage`,`toLanguage`,`createTime`,`showType`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final TranslateEntity entity) {
        // Same binding as the replace adapter; only the conflict clause in the SQL differs.
        if (entity.getRequestId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getRequestId());
        }
        if (entity.getText() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getText());
        }
        if (entity.getTranslate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTranslate());
        }
        if (entity.getSessionId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getSessionId());
        }
        statement.bindDouble(5, entity.getDuration());
        final int _tmp = entity.isUpLoaded() ? 1 : 0;
        statement.bindLong(6, _tmp);
        if (entity.getAudioPath() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getAudioPath());
        }
        if (entity.getFromLanguage() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getFromLanguage());
        }
        if (entity.getToLanguage() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getToLanguage());
        }
        statement.bindLong(10, entity.getCreateTime());
        statement.bindLong(11, entity.getShowType());
      }
    };
    this.__deleteAdapterOfTranslateEntity = new EntityDeleteOrUpdateAdapter<TranslateEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // A null requestId binds NULL, and in SQL `requestId = NULL` is never true, so such an
        // entity deletes no row.
        return "DELETE FROM `TranslateEntity` WHERE `requestId` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final TranslateEntity entity) {
        if (entity.getRequestId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getRequestId());
        }
      }
    };
    this.__updateAdapterOfTranslateEntity = new EntityDeleteOrUpdateAdapter<TranslateEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // With OR ABORT, new values that break a table constraint make the statement fail and
        // throw, and the row stays as it was.
        return "UPDATE OR ABORT `TranslateEntity` SET `requestId` = ?,`text` = ?,`translate` = ?,`sessionId` = ?,`duration` = ?,`isUpLoaded` = ?,`audioPath` = ?,`fromLanguage` = ?,`toLanguage` = ?,`createTime` = ?,`showType` = ? WHERE `requestId` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final TranslateEntity entity) {
        if (entity.getRequestId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getRequestId());
        }
        if (entity.getText() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getText());
        }
        if (entity.getTranslate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTranslate());
        }
        if (entity.getSessionId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getSessionId());
        }
        statement.bindDouble(5, entity.getDuration());
        final int _tmp = entity.isUpLoaded() ? 1 : 0;
        statement.bindLong(6, _tmp);
        if (entity.getAudioPath() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getAudioPath());
        }
        if (entity.getFromLanguage() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getFromLanguage());
        }
        if (entity.getToLanguage() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getToLanguage());
        }
        statement.bindLong(10, entity.getCreateTime());
        statement.bindLong(11, entity.getShowType());
        // Placeholder 12 is the WHERE key and comes from the same getter as placeholder 1, so the
        // row is found by its current requestId and the key itself cannot be changed through
        // update.
        if (entity.getRequestId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getRequestId());
        }
      }
    };
  }

  // No type converters are needed, because every field maps straight to TEXT, REAL or INTEGER.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Runs as a write inside a transaction. Passing an entity that is not stored affects zero rows
  // and raises no error.
  @Override
  public void delete(final TranslateEntity vararg) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfTranslateEntity.handle(_connection, vararg);
      return null;
    });
  }

  @Override
  public List<TranslateEntity> getFirstTranslatePerSession() {
    // For each sessionId the inner query finds the smallest createTime, and the join keeps only
    // rows matching both that session and that time. Example: session A at times 5 and 9, session
    // B at time 3, gives B@3 then A@5. Two rows of one session tied at the minimum are both
    // returned. Rows with a NULL sessionId never pass the join, since NULL = NULL is not true in
    // SQL.
    final String _sql = "\n"
            + "        SELECT t.*\n"
            + "        FROM TranslateEntity t\n"
            + "        INNER JOIN (\n"
            + "            SELECT sessionId, MIN(createTime) AS firstTime\n"
            + "            FROM TranslateEntity\n"
            + "            GROUP BY sessionId\n"
            + "        ) grouped ON t.sessionId = grouped.sessionId AND t.createTime = grouped.firstTime\n"
            + "        ORDER BY t.createTime ASC\n"
            + "    ";
    // Read-only and outside a transaction; the finally block closes the statement even when
    // reading a row throws.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Columns are looked up by name once before stepping, and a column missing from the result
        // throws here instead of a wrong index being read.
        final int _columnIndexOfRequestId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requestId");
        final int _columnIndexOfText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "text");
        final int _columnIndexOfTranslate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "translate");
        final int _columnIndexOfSessionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessionId");
        final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
        final int _columnIndexOfIsUpLoaded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUpLoaded");
        final int _columnIndexOfAudioPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audioPath");
        final int _columnIndexOfFromLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fromLanguage");
        final int _columnIndexOfToLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "toLanguage");
        final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
        final int _columnIndexOfShowType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "showType");
        final List<TranslateEntity> _result = new ArrayList<TranslateEntity>();
        // Each step advances one row. No matching rows give an empty list, never null.
        while (_stmt.step()) {
          final String _tmpRequestId;
          if (_stmt.isNull(_columnIndexOfRequestId)) {
            _tmpRequestId = null;
          } else {
            _tmpRequestId = _stmt.getText(_columnIndexOfRequestId);
          }
          final String _tmpText;
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText = null;
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText);
          }
          final String _tmpTranslate;
          if (_stmt.isNull(_columnIndexOfTranslate)) {
            _tmpTranslate = null;
          } else {
            _tmpTranslate = _stmt.getText(_columnIndexOfTranslate);
          }
          final String _tmpSessionId;
          if (_stmt.isNull(_columnIndexOfSessionId)) {
            _tmpSessionId = null;
          } else {
            _tmpSessionId = _stmt.getText(_columnIndexOfSessionId);
          }
          final float _tmpDuration;
          // duration is read as a double and narrowed to float, the type the entity constructor
          // takes.
          _tmpDuration = (float) (_stmt.getDouble(_columnIndexOfDuration));
          final boolean _tmpIsUpLoaded;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsUpLoaded));
          // Any nonzero stored value counts as true, so 1 gives true and 0 gives false.
          _tmpIsUpLoaded = _tmp != 0;
          final String _tmpAudioPath;
          if (_stmt.isNull(_columnIndexOfAudioPath)) {
            _tmpAudioPath = null;
          } else {
            _tmpAudioPath = _stmt.getText(_columnIndexOfAudioPath);
          }
          final String _tmpFromLanguage;
          if (_stmt.isNull(_columnIndexOfFromLanguage)) {
            _tmpFromLanguage = null;
          } else {
            _tmpFromLanguage = _stmt.getText(_columnIndexOfFromLanguage);
          }
          final String _tmpToLanguage;
          if (_stmt.isNull(_columnIndexOfToLanguage)) {
            _tmpToLanguage = null;
          } else {
            _tmpToLanguage = _stmt.getText(_columnIndexOfToLanguage);
          }
          final long _tmpCreateTime;
          _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
          final int _tmpShowType;
          // showType is read as a long and cast to int, so only its low 32 bits are kept.
          _tmpShowType = (int) (_stmt.getLong(_columnIndexOfShowType));
          _result.add(new TranslateEntity(_tmpRequestId,_tmpText,_tmpTranslate,_tmpSessionId,_tmpDuration,_tmpIsUpLoaded,_tmpAudioPath,_tmpFromLanguage,_tmpToLanguage,_tmpCreateTime,_tmpShowType));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<TranslateEntity> getTranslateEntityWithSessionId(final String sessionId) {
    final String _sql = "SELECT * from TranslateEntity where sessionId=?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null sessionId binds NULL, and `sessionId=NULL` matches no row, so the call returns an
        // empty list.
        if (sessionId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, sessionId);
        }
        final int _columnIndexOfRequestId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requestId");
        final int _columnIndexOfText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "text");
        final int _columnIndexOfTranslate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "translate");
        final int _columnIndexOfSessionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessionId");
        final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
        final int _columnIndexOfIsUpLoaded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUpLoaded");
        final int _columnIndexOfAudioPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audioPath");
        final int _columnIndexOfFromLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fromLanguage");
        final int _columnIndexOfToLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "toLanguage");
        final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
        final int _columnIndexOfShowType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "showType");
        final List<TranslateEntity> _result = new ArrayList<TranslateEntity>();
        // The query has no ORDER BY, so rows arrive in whatever order SQLite produces.
        while (_stmt.step()) {
          final String _tmpRequestId;
          if (_stmt.isNull(_columnIndexOfRequestId)) {
            _tmpRequestId = null;
          } else {
            _tmpRequestId = _stmt.getText(_columnIndexOfRequestId);
          }
          final String _tmpText;
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText = null;
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText);
          }
          final String _tmpTranslate;
          if (_stmt.isNull(_columnIndexOfTranslate)) {
            _tmpTranslate = null;
          } else {
            _tmpTranslate = _stmt.getText(_columnIndexOfTranslate);
          }
          final String _tmpSessionId;
          if (_stmt.isNull(_columnIndexOfSessionId)) {
            _tmpSessionId = null;
          } else {
            _tmpSessionId = _stmt.getText(_columnIndexOfSessionId);
          }
          final float _tmpDuration;
          _tmpDuration = (float) (_stmt.getDouble(_columnIndexOfDuration));
          final boolean _tmpIsUpLoaded;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsUpLoaded));
          _tmpIsUpLoaded = _tmp != 0;
          final String _tmpAudioPath;
          if (_stmt.isNull(_columnIndexOfAudioPath)) {
            _tmpAudioPath = null;
          } else {
            _tmpAudioPath = _stmt.getText(_columnIndexOfAudioPath);
          }
          final String _tmpFromLanguage;
          if (_stmt.isNull(_columnIndexOfFromLanguage)) {
            _tmpFromLanguage = null;
          } else {
            _tmpFromLanguage = _stmt.getText(_columnIndexOfFromLanguage);
          }
          final String _tmpToLanguage;
          if (_stmt.isNull(_columnIndexOfToLanguage)) {
            _tmpToLanguage = null;
          } else {
            _tmpToLanguage = _stmt.getText(_columnIndexOfToLanguage);
          }
          final long _tmpCreateTime;
          _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
          final int _tmpShowType;
          _tmpShowType = (int) (_stmt.getLong(_columnIndexOfShowType));
          _result.add(new TranslateEntity(_tmpRequestId,_tmpText,_tmpTranslate,_tmpSessionId,_tmpDuration,_tmpIsUpLoaded,_tmpAudioPath,_tmpFromLanguage,_tmpToLanguage,_tmpCreateTime,_tmpShowType));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Runs as a write in a transaction and returns the row id of the row written. Because of
  // REPLACE, a stored row with the same key is dropped first and a fresh one written.
  @Override
  public long insert(final TranslateEntity data) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfTranslateEntity.insertAndReturnId(_connection, data);
    });
  }

  // The whole list goes in one transaction, so a failure partway rolls back every row. Entities
  // whose key already exists are skipped, and the stored row keeps its values.
  @Override
  public List<Long> insertAll(final List<TranslateEntity> data) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertIgnoreAdapterOfTranslateEntity.insertAndReturnIdsList(_connection, data);
    });
  }

  // Writes every column of the row whose requestId matches. No matching row means nothing changes
  // and no error is raised.
  @Override
  public void update(final TranslateEntity data) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfTranslateEntity.handle(_connection, data);
      return null;
    });
  }
}
