/*
 * Reads and writes Vitality rows. Every query keeps only rows whose mAllVitality lies between 50
 * and 220 inclusive.
 */
package com.telnevio.smartv3.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import org.jetbrains.annotations.NotNull;
import com.telnevio.smartv3.db.entity.Vitality;

import java.util.List;

@Dao
public interface VitalityDao {

    /**
     * 获取活力评分
     * @param start 开始时间
     * @param end 结束时间
     */
    @Query("SELECT * FROM Vitality WHERE mTime >= :start AND mTime < :end AND mAllVitality >= 50 AND mAllVitality<= 220")
    @NotNull
    List<Vitality> getVitalityList(long start, long end);

    /**
     * REPLACE deletes any row that conflicts on a unique key and inserts the new one. The method
     * returns the row ids in list order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @NotNull
    long[] insert(@NotNull List<Vitality> vitality);

    @Update
    int update(List<Vitality> list);

    /**
     * Returns unsynced rows, oldest first, at most 150 per call. Rows with mTime of 0 or less are
     * never returned.
     */
    @Query("SELECT * FROM Vitality WHERE  mIsSync = 0  AND mTime > 0 AND mAllVitality >= 50 AND mAllVitality<= 220 ORDER BY mTime ASC LIMIT 150")
    @NotNull
    List<Vitality> getListASC();


    /**
     * 获取活力评分
     */
    @Query("SELECT * FROM Vitality WHERE mAllVitality >= 50 AND mAllVitality<= 220 ORDER BY mTime DESC LIMIT 1")
    @NotNull
    Vitality getLastVitality();
}
