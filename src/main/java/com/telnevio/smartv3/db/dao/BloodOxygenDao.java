/*
 * Reads and writes the blood oxygen readings.
 */
package com.telnevio.smartv3.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.telnevio.smartv3.db.entity.BloodOxygen;

import java.util.List;

@Dao
public interface BloodOxygenDao {

    /**
     * With REPLACE, a reading whose mTime is already stored overwrites that row. The result holds
     * one row id per list item.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insert(List<BloodOxygen> list);

    /**
     * This returns the newest reading by mTime, or null when the table is empty.
     */
    @Query("SELECT * FROM BloodOxygen ORDER BY mTime DESC LIMIT 1")
    BloodOxygen getLastBloodOxygen();

    /**
     * Start is included and end excluded, and results come oldest first.
     */
    @Query("SELECT * FROM BloodOxygen WHERE mTime >= :start AND mTime < :end ORDER BY mTime ASC")
    List<BloodOxygen> getBloodOxygen(long start, long end);
}
