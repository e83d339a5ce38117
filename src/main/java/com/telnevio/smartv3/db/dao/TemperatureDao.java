/*
 * Reads and writes the temperature readings.
 */
package com.telnevio.smartv3.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.telnevio.smartv3.db.entity.Temperature;

import java.util.List;

/**
 * Room builds TemperatureDao_Impl from these annotations, and every call blocks its caller.
 */
@Dao
public interface TemperatureDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insert(List<Temperature> list);

    /**
     * Returns the newest row by mTime as a list of at most one element. The list is empty, not
     * null, when the table has no rows.
     */
    @Query("SELECT * FROM Temperature ORDER BY mTime DESC LIMIT 1")
    List<Temperature> getLastData();
}
