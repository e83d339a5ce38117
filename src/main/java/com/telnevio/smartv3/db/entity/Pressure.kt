/*
 * A stress (pressure) score at mTime (ms).
 */
package com.telnevio.smartv3.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Pressure(
    @PrimaryKey var mTime: Long = 0L,
    var mValue: Int = 0
)
