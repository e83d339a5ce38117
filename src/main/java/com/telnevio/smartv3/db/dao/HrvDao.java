/*
 * Reads and writes the HRV readings.
 */
package com.telnevio.smartv3.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.telnevio.smartv3.db.entity.Hrv;

import java.util.List;

/**
 * Room builds HrvDao_Impl from these annotations, and each call blocks its caller until done.
 */
@Dao
public interface HrvDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insert(List<Hrv> list);

    /**
     * Returns rows from start inclusive to end exclusive, oldest first. The list is empty when
     * start is not below end.
     */
    @Query("SELECT * FROM Hrv WHERE mTime >= :start AND mTime < :end ORDER BY mTime ASC")
    List<Hrv> getHrv(long start, long end);
}
