/*
 * Stores translation sessions in the TranslateSessionEntity table and reads them back, alone or
 * joined to their TranslateEntity rows. Every public method hands its work to the shared database
 * through DBUtil.performBlocking. Writes bind an entity through one of three adapters built once
 * in the constructor. Reads prepare a statement, map columns by name into new objects, and close
 * the statement in a finally block. queryBySessionId is the only two-pass read: it gathers session
 * keys, loads their children with a separate IN query, then rewinds to build the result.
 */
package com.telnevio.smartv3.db.dao;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import com.telnevio.smartv3.db.entity.TranslateEntity;
import com.telnevio.smartv3.db.entity.TranslateSessionEntity;
import com.telnevio.smartv3.db.entity.TranslateSessionWithFirstEntity;
import com.telnevio.smartv3.db.entity.TranslateSessionWithTranslation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TranslateSessionDao_Impl implements TranslateSessionDao {
  // Every method passes its work to this database through DBUtil.performBlocking, which supplies
  // the connection each lambda uses.
  private final RoomDatabase __db;

  // Built once and reused for every insert; the order of its bind calls must match the column list
  // in its INSERT text.
  private final EntityInsertAdapter<TranslateSessionEntity> __insertAdapterOfTranslateSessionEntity;

  // Matches rows only by sessionId, so the other fields of the entity passed in have no effect on
  // what is deleted.
  private final EntityDeleteOrUpdateAdapter<TranslateSessionEntity> __deleteAdapterOfTranslateSessionEntity;

  // Rewrites all five columns of the row whose sessionId equals the entity's sessionId.
  private final EntityDeleteOrUpdateAdapter<TranslateSessionEntity> __updateAdapterOfTranslateSessionEntity;

  public TranslateSessionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfTranslateSessionEntity = new EntityInsertAdapter<TranslateSessionEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint conflict stop the statement and raise an error, rather than
        // replacing or skipping the row.
        return "INSERT OR ABORT INTO `TranslateSessionEntity` (`sessionId`,`audioPath`,`duration`,`createTime`,`isDelete`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final TranslateSessionEntity entity) {
        // A null id or path is bound as SQL NULL, so no text is bound for missing values.
        if (entity.getSessionId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getSessionId());
        }
        if (entity.getAudioPath() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getAudioPath());
        }
        // The float duration is stored as a double. isDelete is stored as a plain integer, and the
        // list query keeps only rows where it is 0.
        statement.bindDouble(3, entity.getDuration());
        statement.bindLong(4, entity.getCreateTime());
        statement.bindLong(5, entity.isDelete());
      }
    };
    this.__deleteAdapterOfTranslateSessionEntity = new EntityDeleteOrUpdateAdapter<TranslateSessionEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // One placeholder, filled from sessionId. A null id binds NULL, and "= NULL" matches no
        // row in SQL, so nothing is deleted.
        return "DELETE FROM `TranslateSessionEntity` WHERE `sessionId` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final TranslateSessionEntity entity) {
        if (entity.getSessionId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getSessionId());
        }
      }
    };
    this.__updateAdapterOfTranslateSessionEntity = new EntityDeleteOrUpdateAdapter<TranslateSessionEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `TranslateSessionEntity` SET `sessionId` = ?,`audioPath` = ?,`duration` = ?,`createTime` = ?,`isDelete` = ? WHERE `sessionId` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final TranslateSessionEntity entity) {
        // Placeholders 1 to 5 take the new values and placeholder 6 is the WHERE key. Both come
        // from the same getSessionId, so an update can never move a row to a different id:
        // updating id "a" writes "a" back into the row found by "a".
        if (entity.getSessionId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getSessionId());
        }
        if (entity.getAudioPath() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getAudioPath());
        }
        statement.bindDouble(3, entity.getDuration());
        statement.bindLong(4, entity.getCreateTime());
        statement.bindLong(5, entity.isDelete());
        // Same value as placeholder 1. The entity's own id is what selects the row to rewrite.
        if (entity.getSessionId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getSessionId());
        }
      }
    };
  }

  @Override
  public long insert(final TranslateSessionEntity translateSessionEntity) {
    // Calling getClass() on a null argument throws NullPointerException before any database work
    // starts.
    translateSessionEntity.getClass();;
    // The flags ask for a writable connection inside a transaction. Reads elsewhere pass true,
    // false for a read-only connection with no transaction.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Returns the rowid of the new row. On a conflict the abort surfaces as an exception, not as
      // a return value.
      return __insertAdapterOfTranslateSessionEntity.insertAndReturnId(_connection, translateSessionEntity);
    });
  }

  @Override
  public void delete(final TranslateSessionEntity sessionEntity) {
    sessionEntity.getClass();;
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The affected-row count from handle is discarded. The lambda returns null only because
      // performBlocking expects a value.
      __deleteAdapterOfTranslateSessionEntity.handle(_connection, sessionEntity);
      return null;
    });
  }

  @Override
  public List<TranslateSessionEntity> getAllTranslationList() {
    // There is no WHERE or ORDER BY, so rows with any isDelete value are returned, in whatever
    // order SQLite yields them.
    final String _sql = "select * from translatesessionentity";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Columns are looked up by name, and the lookup throws if one is missing, so the physical
        // column order of the table does not matter here.
        final int _columnIndexOfSessionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessionId");
        final int _columnIndexOfAudioPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audioPath");
        final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
        final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
        final int _columnIndexOfIsDelete = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDelete");
        final List<TranslateSessionEntity> _result = new ArrayList<TranslateSessionEntity>();
        while (_stmt.step()) {
          final TranslateSessionEntity _item;
          final String _tmpSessionId;
          if (_stmt.isNull(_columnIndexOfSessionId)) {
            _tmpSessionId = null;
          } else {
            _tmpSessionId = _stmt.getText(_columnIndexOfSessionId);
          }
          final String _tmpAudioPath;
          if (_stmt.isNull(_columnIndexOfAudioPath)) {
            _tmpAudioPath = null;
          } else {
            _tmpAudioPath = _stmt.getText(_columnIndexOfAudioPath);
          }
          final float _tmpDuration;
          // The stored REAL is narrowed to float, so durations come back at float precision.
          _tmpDuration = (float) (_stmt.getDouble(_columnIndexOfDuration));
          final long _tmpCreateTime;
          _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
          final int _tmpIsDelete;
          _tmpIsDelete = (int) (_stmt.getLong(_columnIndexOfIsDelete));
          _item = new TranslateSessionEntity(_tmpSessionId,_tmpAudioPath,_tmpDuration,_tmpCreateTime,_tmpIsDelete);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public TranslateSessionWithTranslation queryBySessionId(final String sessionId) {
    // Same filter as querySessionById, but this method also attaches the session's TranslateEntity
    // rows.
    final String _sql = "select * from  translatesessionentity where sessionId = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (sessionId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, sessionId);
        }
        final int _columnIndexOfSessionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessionId");
        final int _columnIndexOfAudioPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audioPath");
        final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
        final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
        final int _columnIndexOfIsDelete = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDelete");
        // Maps each session id to the list that will receive its TranslateEntity rows. It is
        // filled with keys first and with children later.
        final ArrayMap<String, ArrayList<TranslateEntity>> _collectionsubList = new ArrayMap<String, ArrayList<TranslateEntity>>();
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfSessionId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfSessionId);
          }
          // Null ids are skipped, and containsKey keeps a duplicate id from replacing a list
          // already created, so each id is fetched once.
          if (_tmpKey != null && !_collectionsubList.containsKey(_tmpKey)) {
            _collectionsubList.put(_tmpKey, new ArrayList<TranslateEntity>());
          }
        }
        // Rewinds the statement so the same rows can be stepped again after the child query. The
        // bound sessionId stays in place across the reset.
        _stmt.reset();
        // Child lists are filled before any result object is built, so the lists taken from the
        // map below are already complete.
        __fetchRelationshipTranslateEntityAscomSmaSmartv3DbEntityTranslateEntity(_connection, _collectionsubList);
        final TranslateSessionWithTranslation _result;
        // Only the first matching row is used. With no match, including a null sessionId that can
        // never equal anything, the result is null.
        if (_stmt.step()) {
          final TranslateSessionEntity _tmpTranslateSessionEntity;
          final String _tmpSessionId;
          if (_stmt.isNull(_columnIndexOfSessionId)) {
            _tmpSessionId = null;
          } else {
            _tmpSessionId = _stmt.getText(_columnIndexOfSessionId);
          }
          final String _tmpAudioPath;
          if (_stmt.isNull(_columnIndexOfAudioPath)) {
            _tmpAudioPath = null;
          } else {
            _tmpAudioPath = _stmt.getText(_columnIndexOfAudioPath);
          }
          final float _tmpDuration;
          _tmpDuration = (float) (_stmt.getDouble(_columnIndexOfDuration));
          final long _tmpCreateTime;
          _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
          final int _tmpIsDelete;
          _tmpIsDelete = (int) (_stmt.getLong(_columnIndexOfIsDelete));
          _tmpTranslateSessionEntity = new TranslateSessionEntity(_tmpSessionId,_tmpAudioPath,_tmpDuration,_tmpCreateTime,_tmpIsDelete);
          final ArrayList<TranslateEntity> _tmpTranslateEntityList;
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfSessionId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfSessionId);
          }
          // Any non-null key was added to the map in the first pass, so get finds a list. A null
          // key gets a fresh empty list, so the result never holds a null list.
          if (_tmpKey_1 != null) {
            _tmpTranslateEntityList = _collectionsubList.get(_tmpKey_1);
          } else {
            _tmpTranslateEntityList = new ArrayList<TranslateEntity>();
          }
          _result = new TranslateSessionWithTranslation(_tmpTranslateSessionEntity,_tmpTranslateEntityList);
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
  public TranslateSessionEntity querySessionById(final String sessionId) {
    // Same lookup as queryBySessionId without loading children, so it needs only one pass.
    final String _sql = "select * from  translatesessionentity where sessionId = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (sessionId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, sessionId);
        }
        final int _columnIndexOfSessionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessionId");
        final int _columnIndexOfAudioPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audioPath");
        final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
        final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
        final int _columnIndexOfIsDelete = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDelete");
        final TranslateSessionEntity _result;
        // Only the first row is read. The method returns null when no session has that id.
        if (_stmt.step()) {
          final String _tmpSessionId;
          if (_stmt.isNull(_columnIndexOfSessionId)) {
            _tmpSessionId = null;
          } else {
            _tmpSessionId = _stmt.getText(_columnIndexOfSessionId);
          }
          final String _tmpAudioPath;
          if (_stmt.isNull(_columnIndexOfAudioPath)) {
            _tmpAudioPath = null;
          } else {
            _tmpAudioPath = _stmt.getText(_columnIndexOfAudioPath);
          }
          final float _tmpDuration;
          _tmpDuration = (float) (_stmt.getDouble(_columnIndexOfDuration));
          final long _tmpCreateTime;
          _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
          final int _tmpIsDelete;
          _tmpIsDelete = (int) (_stmt.getLong(_columnIndexOfIsDelete));
          _result = new TranslateSessionEntity(_tmpSessionId,_tmpAudioPath,_tmpDuration,_tmpCreateTime,_tmpIsDelete);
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
  public int update(final TranslateSessionEntity sessionEntity) {
    // Null check as in insert. The update then runs in a write transaction.
    sessionEntity.getClass();;
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Returns the number of rows changed: 0 when no row has that sessionId, otherwise the count
      // of matches.
      return __updateAdapterOfTranslateSessionEntity.handle(_connection, sessionEntity);
    });
  }

  @Override
  public List<TranslateSessionWithFirstEntity> getAllSessionsWithFirstEntity() {
    // For each visible session, the subquery picks the requestId of its earliest child by
    // createTime, and the LEFT JOIN attaches that child. For example, children r1 at createTime
    // 100 and r2 at 50 yield r2. Sessions without children still appear, with child columns NULL.
    // The child_ aliases keep child columns apart from parent.* names such as sessionId and
    // createTime. Only isDelete = 0 rows are listed, newest session first.
    final String _sql = "\n"
            + "    SELECT \n"
            + "        parent.*,\n"
            + "        child.sessionId AS child_sessionId,\n"
            + "        child.requestId AS child_requestId,\n"
            + "        child.text AS child_text,\n"
            + "        child.translate AS child_translate,\n"
            + "        child.duration AS child_duration,\n"
            + "        child.createTime AS child_createTime,\n"
            + "        child.audioPath AS child_audioPath,\n"
            + "        child.fromLanguage AS child_fromLanguage,\n"
            + "        child.toLanguage AS child_toLanguage,\n"
            + "        child.isUpLoaded AS child_isUpLoaded,\n"
            + "        child.showType as child_showType\n"
            + "        \n"
            + "    FROM TranslateSessionEntity AS parent\n"
            + "    LEFT JOIN TranslateEntity AS child\n"
            + "        ON child.requestId = (\n"
            + "            SELECT requestId\n"
            + "            FROM TranslateEntity\n"
            + "            WHERE sessionId = parent.sessionId\n"
            + "            ORDER BY createTime ASC\n"
            + "            LIMIT 1\n"
            + "        )\n"
            + "     WHERE parent.isDelete = 0\n"
            + "     ORDER BY parent.createTime DESC\n"
            + "     ";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // The unprefixed names resolve to the parent.* columns; the child_ names resolve to the
        // joined child.
        final int _columnIndexOfSessionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessionId");
        final int _columnIndexOfAudioPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audioPath");
        final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
        final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
        final int _columnIndexOfIsDelete = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDelete");
        final int _columnIndexOfSessionId_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "child_sessionId");
        final int _columnIndexOfRequestId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "child_requestId");
        final int _columnIndexOfText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "child_text");
        final int _columnIndexOfTranslate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "child_translate");
        final int _columnIndexOfDuration_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "child_duration");
        final int _columnIndexOfCreateTime_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "child_createTime");
        final int _columnIndexOfAudioPath_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "child_audioPath");
        final int _columnIndexOfFromLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "child_fromLanguage");
        final int _columnIndexOfToLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "child_toLanguage");
        final int _columnIndexOfIsUpLoaded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "child_isUpLoaded");
        final int _columnIndexOfShowType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "child_showType");
        final List<TranslateSessionWithFirstEntity> _result = new ArrayList<TranslateSessionWithFirstEntity>();
        while (_stmt.step()) {
          final TranslateSessionEntity _tmpParent;
          final String _tmpSessionId;
          if (_stmt.isNull(_columnIndexOfSessionId)) {
            _tmpSessionId = null;
          } else {
            _tmpSessionId = _stmt.getText(_columnIndexOfSessionId);
          }
          final String _tmpAudioPath;
          if (_stmt.isNull(_columnIndexOfAudioPath)) {
            _tmpAudioPath = null;
          } else {
            _tmpAudioPath = _stmt.getText(_columnIndexOfAudioPath);
          }
          final float _tmpDuration;
          _tmpDuration = (float) (_stmt.getDouble(_columnIndexOfDuration));
          final long _tmpCreateTime;
          _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
          final int _tmpIsDelete;
          _tmpIsDelete = (int) (_stmt.getLong(_columnIndexOfIsDelete));
          _tmpParent = new TranslateSessionEntity(_tmpSessionId,_tmpAudioPath,_tmpDuration,_tmpCreateTime,_tmpIsDelete);
          // The child stays null when the LEFT JOIN found no row, as its requestId is then NULL
          final TranslateEntity _tmpChild;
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
          final String _tmpSessionId_1;
          if (_stmt.isNull(_columnIndexOfSessionId_1)) {
            _tmpSessionId_1 = null;
          } else {
            _tmpSessionId_1 = _stmt.getText(_columnIndexOfSessionId_1);
          }
          // When there is no joined child, the NULL numeric columns read as 0 and the text fields
          // stay null; no child is built from them.
          final float _tmpDuration_1;
          _tmpDuration_1 = (float) (_stmt.getDouble(_columnIndexOfDuration_1));
          final boolean _tmpIsUpLoaded;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsUpLoaded));
          // Any nonzero stored value reads as true.
          _tmpIsUpLoaded = _tmp != 0;
          final String _tmpAudioPath_1;
          if (_stmt.isNull(_columnIndexOfAudioPath_1)) {
            _tmpAudioPath_1 = null;
          } else {
            _tmpAudioPath_1 = _stmt.getText(_columnIndexOfAudioPath_1);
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
          final long _tmpCreateTime_1;
          _tmpCreateTime_1 = _stmt.getLong(_columnIndexOfCreateTime_1);
          final int _tmpShowType;
          _tmpShowType = (int) (_stmt.getLong(_columnIndexOfShowType));
          _tmpChild = _stmt.isNull(_columnIndexOfRequestId) ? null : new TranslateEntity(_tmpRequestId,_tmpText,_tmpTranslate,_tmpSessionId_1,_tmpDuration_1,_tmpIsUpLoaded,_tmpAudioPath_1,_tmpFromLanguage,_tmpToLanguage,_tmpCreateTime_1,_tmpShowType);
          _result.add(new TranslateSessionWithFirstEntity(_tmpParent,_tmpChild));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public TranslateSessionEntity getTranslateFirst() {
    // Returns the session with the largest createTime. There is no isDelete filter, so a session
    // marked deleted can be returned. The result is null when the table is empty.
    final String _sql = "select * from translatesessionentity ORDER BY createTime DESC limit 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfSessionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessionId");
        final int _columnIndexOfAudioPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audioPath");
        final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
        final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
        final int _columnIndexOfIsDelete = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDelete");
        final TranslateSessionEntity _result;
        if (_stmt.step()) {
          final String _tmpSessionId;
          if (_stmt.isNull(_columnIndexOfSessionId)) {
            _tmpSessionId = null;
          } else {
            _tmpSessionId = _stmt.getText(_columnIndexOfSessionId);
          }
          final String _tmpAudioPath;
          if (_stmt.isNull(_columnIndexOfAudioPath)) {
            _tmpAudioPath = null;
          } else {
            _tmpAudioPath = _stmt.getText(_columnIndexOfAudioPath);
          }
          final float _tmpDuration;
          _tmpDuration = (float) (_stmt.getDouble(_columnIndexOfDuration));
          final long _tmpCreateTime;
          _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
          final int _tmpIsDelete;
          _tmpIsDelete = (int) (_stmt.getLong(_columnIndexOfIsDelete));
          _result = new TranslateSessionEntity(_tmpSessionId,_tmpAudioPath,_tmpDuration,_tmpCreateTime,_tmpIsDelete);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Fills the lists already in the map in place and returns nothing. Callers must create one list
  // per key beforehand, because rows whose key has no list are dropped.
  private void __fetchRelationshipTranslateEntityAscomSmaSmartv3DbEntityTranslateEntity(
      @NonNull final SQLiteConnection _connection,
      @NonNull final ArrayMap<String, ArrayList<TranslateEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to look up, so no statement is prepared.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // With more than 999 keys, recursiveFetchArrayMap splits the map into smaller maps and calls
    // this method back for each one, so a single statement never carries more than 999 bound keys.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipTranslateEntityAscomSmaSmartv3DbEntityTranslateEntity(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `requestId`,`text`,`translate`,`sessionId`,`duration`,`isUpLoaded`,`audioPath`,`fromLanguage`,`toLanguage`,`createTime`,`showType` FROM `TranslateEntity` WHERE `sessionId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one placeholder per key; 3 keys give "IN (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    // Keys are bound in key-set iteration order, which is harmless because an IN list does not
    // depend on order.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, _item);
      }
      _argIndex++;
    }
    try {
      // If the result has no sessionId column, the method returns with the lists left as they are.
      // The finally block still closes the statement.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "sessionId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions follow the column order of the SELECT built above, so editing that
      // list means editing these indices too.
      final int _cursorIndexOfRequestId = 0;
      final int _cursorIndexOfText = 1;
      final int _cursorIndexOfTranslate = 2;
      final int _cursorIndexOfSessionId = 3;
      final int _cursorIndexOfDuration = 4;
      final int _cursorIndexOfIsUpLoaded = 5;
      final int _cursorIndexOfAudioPath = 6;
      final int _cursorIndexOfFromLanguage = 7;
      final int _cursorIndexOfToLanguage = 8;
      final int _cursorIndexOfCreateTime = 9;
      final int _cursorIndexOfShowType = 10;
      while (_stmt.step()) {
        final String _tmpKey;
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getText(_itemKeyIndex);
        }
        // Rows with a null key, or a key with no list in the map, are skipped. Children are
        // appended in the order SQLite returns them, since the query has no ORDER BY.
        if (_tmpKey != null) {
          final ArrayList<TranslateEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final TranslateEntity _item_1;
            final String _tmpRequestId;
            if (_stmt.isNull(_cursorIndexOfRequestId)) {
              _tmpRequestId = null;
            } else {
              _tmpRequestId = _stmt.getText(_cursorIndexOfRequestId);
            }
            final String _tmpText;
            if (_stmt.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _stmt.getText(_cursorIndexOfText);
            }
            final String _tmpTranslate;
            if (_stmt.isNull(_cursorIndexOfTranslate)) {
              _tmpTranslate = null;
            } else {
              _tmpTranslate = _stmt.getText(_cursorIndexOfTranslate);
            }
            final String _tmpSessionId;
            if (_stmt.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _stmt.getText(_cursorIndexOfSessionId);
            }
            final float _tmpDuration;
            _tmpDuration = (float) (_stmt.getDouble(_cursorIndexOfDuration));
            final boolean _tmpIsUpLoaded;
            final int _tmp;
            _tmp = (int) (_stmt.getLong(_cursorIndexOfIsUpLoaded));
            _tmpIsUpLoaded = _tmp != 0;
            final String _tmpAudioPath;
            if (_stmt.isNull(_cursorIndexOfAudioPath)) {
              _tmpAudioPath = null;
            } else {
              _tmpAudioPath = _stmt.getText(_cursorIndexOfAudioPath);
            }
            final String _tmpFromLanguage;
            if (_stmt.isNull(_cursorIndexOfFromLanguage)) {
              _tmpFromLanguage = null;
            } else {
              _tmpFromLanguage = _stmt.getText(_cursorIndexOfFromLanguage);
            }
            final String _tmpToLanguage;
            if (_stmt.isNull(_cursorIndexOfToLanguage)) {
              _tmpToLanguage = null;
            } else {
              _tmpToLanguage = _stmt.getText(_cursorIndexOfToLanguage);
            }
            final long _tmpCreateTime;
            _tmpCreateTime = _stmt.getLong(_cursorIndexOfCreateTime);
            final int _tmpShowType;
            _tmpShowType = (int) (_stmt.getLong(_cursorIndexOfShowType));
            _item_1 = new TranslateEntity(_tmpRequestId,_tmpText,_tmpTranslate,_tmpSessionId,_tmpDuration,_tmpIsUpLoaded,_tmpAudioPath,_tmpFromLanguage,_tmpToLanguage,_tmpCreateTime,_tmpShowType);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Runs on every exit, including the early return and any exception, so the prepared
      // statement is always released.
      _stmt.close();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list because no column here needs a type converter.
    return Collections.emptyList();
  }
}
