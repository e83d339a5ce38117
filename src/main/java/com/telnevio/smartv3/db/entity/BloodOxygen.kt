/*
 * A blood oxygen (SpO2) reading at mTime (ms), in percent.
 */
package com.telnevio.smartv3.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class BloodOxygen(
    @PrimaryKey var mTime: Long = 0L,
    var mValue: Int = 0
)
