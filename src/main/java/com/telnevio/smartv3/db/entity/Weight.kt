/*
 * A weight at mTime (ms), in kg.
 */
package com.telnevio.smartv3.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Weight(
    @PrimaryKey var mTime: Long = 0L,
    var mWeight: Float = 0f
)
