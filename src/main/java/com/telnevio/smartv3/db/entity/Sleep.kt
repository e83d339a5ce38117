/*
 * One sleep state change at mTime (ms): mMode 1 deep, 2 light, 3 awake.
 */
package com.telnevio.smartv3.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Sleep(
    @PrimaryKey var mTime: Long = 0L,
    var mMode: Int = 0
)
