/*
 * Reads and writes the heart rates the watch reported.
 */
package com.telnevio.smartv3.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.telnevio.smartv3.db.entity.HeartRate;

import java.util.List;

/**
 * Room builds HeartRateDao_Impl from these annotations, and each call blocks its caller until the
 * database work ends.
 */
@Dao
public interface HeartRateDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insert(List<HeartRate> list);

    /**
     * Returns the newest row by mTime, or null when the table holds no rows.
     */
    @Query("SELECT * FROM HeartRate ORDER BY mTime DESC LIMIT 1")
    HeartRate getLastHeartRate();

    /**
     * The window includes start and excludes end, so windows [0,100) and [100,200) never return
     * the same row.
     */
    @Query("SELECT * FROM HeartRate WHERE mTime >= :start AND mTime < :end ORDER BY mTime ASC")
    List<HeartRate> getHeartRates(long start, long end);
}
