/*
 * A blood pressure reading at mTime (ms): systolic and diastolic mmHg.
 */
package com.telnevio.smartv3.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class BloodPressure(
    @PrimaryKey var mTime: Long = 0L,
    var mSystolic: Int = 0,
    var mDiastolic: Int = 0
)
