/*
 * Declares the Room queries for translation sessions, whose rows are tied to TranslateEntity rows
 * through a shared sessionId. Single-row lookups return null when nothing matches, and list
 * queries return a list that may be empty.
 */
package com.telnevio.smartv3.db.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.telnevio.smartv3.db.entity.TranslateSessionEntity;
import com.telnevio.smartv3.db.entity.TranslateSessionWithFirstEntity;
import com.telnevio.smartv3.db.entity.TranslateSessionWithTranslation;

import java.util.List;

@Dao
public interface TranslateSessionDao {

    /**
     * Both lookups run the same SQL: this one returns the bare session row, and the next maps the
     * same row into TranslateSessionWithTranslation.
     */
    @Query("select * from  translatesessionentity where sessionId = :sessionId")
    @Nullable
    TranslateSessionEntity querySessionById(@NonNull String sessionId);

    @Query("select * from  translatesessionentity where sessionId = :sessionId")
    @Nullable
    TranslateSessionWithTranslation queryBySessionId(@NonNull String sessionId);

    /**
     * ABORT makes inserting a session whose key already exists throw instead of replacing it; the
     * return value is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insert(@NonNull TranslateSessionEntity translateSessionEntity);

    /**
     * Returns the number of rows changed, which is 0 when no stored session has the entity's key.
     */
    @Update
    int update(@NonNull TranslateSessionEntity translateSessionEntity);

    @Delete
    void delete(@NonNull TranslateSessionEntity translateSessionEntity);

    /**
     * Lists sessions with isDelete 0, newest first, each paired with its earliest translation. The
     * subquery picks exactly one requestId per session (ORDER BY createTime ASC LIMIT 1), so a tie
     * yields a single child. LEFT JOIN keeps sessions that have no translations, with every child_
     * column NULL. The child_ aliases keep columns such as sessionId and createTime apart from the
     * parent's.
     */
    @Query("\n" +
            "    SELECT \n" +
            "        parent.*,\n" +
            "        child.sessionId AS child_sessionId,\n" +
            "        child.requestId AS child_requestId,\n" +
            "        child.text AS child_text,\n" +
            "        child.translate AS child_translate,\n" +
            "        child.duration AS child_duration,\n" +
            "        child.createTime AS child_createTime,\n" +
            "        child.audioPath AS child_audioPath,\n" +
            "        child.fromLanguage AS child_fromLanguage,\n" +
            "        child.toLanguage AS child_toLanguage,\n" +
            "        child.isUpLoaded AS child_isUpLoaded,\n" +
            "        child.showType as child_showType\n" +
            "        \n" +
            "    FROM TranslateSessionEntity AS parent\n" +
            "    LEFT JOIN TranslateEntity AS child\n" +
            "        ON child.requestId = (\n" +
            "            SELECT requestId\n" +
            "            FROM TranslateEntity\n" +
            "            WHERE sessionId = parent.sessionId\n" +
            "            ORDER BY createTime ASC\n" +
            "            LIMIT 1\n" +
            "        )\n" +
            "     WHERE parent.isDelete = 0\n" +
            "     ORDER BY parent.createTime DESC\n" +
            "     ")
    @NonNull
    List<TranslateSessionWithFirstEntity> getAllSessionsWithFirstEntity();

    /**
     * Returns the session with the largest createTime, or null when the table is empty.
     */
    @Query("select * from translatesessionentity ORDER BY createTime DESC limit 1")
    @Nullable
    TranslateSessionEntity getTranslateFirst();

    /**
     * Returns every session, including those with isDelete set, in no fixed order.
     */
    @Query("select * from translatesessionentity")
    @NonNull
    List<TranslateSessionEntity> getAllTranslationList();
}
