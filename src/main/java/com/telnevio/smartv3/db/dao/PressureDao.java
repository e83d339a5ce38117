/*
 * Reads and writes the stress scores.
 */
package com.telnevio.smartv3.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.telnevio.smartv3.db.entity.Pressure;

import java.util.List;

/**
 * Room builds PressureDao_Impl from these annotations, and every call blocks its caller until
 * done.
 */
@Dao
public interface PressureDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insert(List<Pressure> list);

    /**
     * The window is half-open and oldest first. A row at mTime equal to end is left for a
     * following window that starts at end.
     */
    @Query("SELECT * FROM Pressure WHERE mTime >= :start AND mTime < :end ORDER BY mTime ASC")
    List<Pressure> getPressures(long start, long end);
}
