/*
 * The heart rate the watch measured at mTime (ms): mBpm beats per minute.
 */
package com.telnevio.smartv3.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class HeartRate(
    @PrimaryKey var mTime: Long = 0L,
    var mBpm: Int = 0
)
