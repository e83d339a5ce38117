/*
 * A heart rate variability reading at mTime (ms), in milliseconds.
 */
package com.telnevio.smartv3.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Hrv(
    @PrimaryKey var mTime: Long = 0L,
    var mValue: Int = 0
)
