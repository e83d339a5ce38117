/*
 * Reads and writes the sleep state changes.
 */
package com.telnevio.smartv3.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.telnevio.smartv3.db.entity.Sleep;

import java.util.List;

/**
 * Room builds SleepDao_Impl from these annotations, and each call blocks its caller until it
 * completes.
 */
@Dao
public interface SleepDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insert(List<Sleep> list);

    /**
     * Returns rows with start <= mTime < end, ordered by mTime ascending. The list is empty when
     * nothing falls inside.
     */
    @Query("SELECT * FROM Sleep WHERE mTime >= :start AND mTime < :end ORDER BY mTime ASC")
    List<Sleep> getSleeps(long start, long end);
}
