/*
 * A body temperature reading at mTime (ms), in tenths of a degree Celsius.
 */
package com.telnevio.smartv3.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Temperature(
    @PrimaryKey var mTime: Long = 0L,
    var mTemperature: Int = 0
)
