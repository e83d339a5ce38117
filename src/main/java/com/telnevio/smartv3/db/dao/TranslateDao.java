/*
 * Reads and writes the entries of translation sessions.
 */
package com.telnevio.smartv3.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.telnevio.smartv3.db.entity.TranslateEntity;

import java.util.List;

@Dao
public interface TranslateDao {

    /**
     * Returns the new row id. REPLACE first deletes any stored row that clashes with data on a
     * unique key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(TranslateEntity data);

    /** One id per entry, in order; -1 where an entry with that requestId was already stored. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    List<Long> insertAll(List<TranslateEntity> data);

    /**
     * Finds the stored row by primary key. Data with no stored match changes nothing.
     */
    @Update
    void update(TranslateEntity data);

    @Delete
    void delete(TranslateEntity data);

    /**
     * The query has no ORDER BY, so the order of a session's entries is not fixed.
     */
    @Query("SELECT * from TranslateEntity where sessionId=:sessionId")
    List<TranslateEntity> getTranslateEntityWithSessionId(String sessionId);

    /**
     * Returns each session's rows at its minimum createTime, earliest first. For example, A at 5
     * and 9 and B at 3 gives B(3) then A(5). Tied minimums return every tied row, and rows with a
     * null sessionId never match the join.
     */
    @Query("\n"
            + "        SELECT t.*\n"
            + "        FROM TranslateEntity t\n"
            + "        INNER JOIN (\n"
            + "            SELECT sessionId, MIN(createTime) AS firstTime\n"
            + "            FROM TranslateEntity\n"
            + "            GROUP BY sessionId\n"
            + "        ) grouped ON t.sessionId = grouped.sessionId AND t.createTime = grouped.firstTime\n"
            + "        ORDER BY t.createTime ASC\n"
            + "    ")
    List<TranslateEntity> getFirstTranslatePerSession();
}
