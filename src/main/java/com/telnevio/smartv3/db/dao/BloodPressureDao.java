/*
 * Reads and writes the blood pressure readings.
 */
package com.telnevio.smartv3.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.telnevio.smartv3.db.entity.BloodPressure;

import java.util.List;

@Dao
public interface BloodPressureDao {

    /**
     * A reading whose mTime is already stored replaces that row, since mTime is the primary key;
     * the returned array holds the row ids.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insert(List<BloodPressure> list);

    /**
     * The newest reading, or null when the table is empty.
     */
    @Query("SELECT * FROM BloodPressure ORDER BY mTime DESC LIMIT 1")
    BloodPressure getLastBloodPressure();

    /**
     * Readings in [start, end), oldest first.
     */
    @Query("SELECT * FROM BloodPressure WHERE mTime >= :start AND mTime < :end ORDER BY mTime ASC")
    List<BloodPressure> getBloodPressures(long start, long end);
}
