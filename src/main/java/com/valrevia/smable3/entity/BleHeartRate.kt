/*
 * A heart rate the watch measured at mTime (ms).
 */
package com.valrevia.smable3.entity

import com.bestmafen.baseble.data.BleReadable

data class BleHeartRate(
    var mTime: Long = 0,
    var mBpm: Int = 0
) : BleReadable()
