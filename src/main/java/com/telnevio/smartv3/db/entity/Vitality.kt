/*
 * A vitality score at mTime (ms); mIsSync is 1 once it went to the server.
 */
package com.telnevio.smartv3.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Vitality(
    @PrimaryKey var mTime: Long = 0L,
    var mAllVitality: Int = 0,
    var mIsSync: Int = 0
)
