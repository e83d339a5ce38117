/*
 * Reads and writes the weights.
 */
package com.telnevio.smartv3.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.telnevio.smartv3.db.entity.Weight;

import java.util.List;

/**
 * Room builds WeightDao_Impl from these annotations, and each call blocks its caller.
 */
@Dao
public interface WeightDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insert(List<Weight> list);

    /**
     * Returns every stored weight, oldest first, with no time window. The list is empty when
     * nothing is stored.
     */
    @Query("SELECT * FROM Weight ORDER BY mTime ASC")
    List<Weight> getWeights();
}
