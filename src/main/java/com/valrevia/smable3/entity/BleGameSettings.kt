/*
 * Game time limits: on, a day range and a night range.
 */
package com.valrevia.smable3.entity

import com.bestmafen.baseble.data.BleWritable

data class BleGameSettings(
    var mEnabled: Int = 0,
    var mStartHour: Int = 0,
    var mStartMinute: Int = 0,
    var mEndHour: Int = 0,
    var mEndMinute: Int = 0,
    var mNightStartHour: Int = 0,
    var mNightStartMinute: Int = 0,
    var mNightEndHour: Int = 0,
    var mNightEndMinute: Int = 0
) : BleWritable()
