/*
 * An alarm: on, weekday mask, time and label.
 */
package com.valrevia.smable3.entity

import com.bestmafen.baseble.data.BleWritable

data class BleAlarm(
    var mEnabled: Int = 0,
    var mRepeat: Int = 0,
    var mHour: Int = 0,
    var mMinute: Int = 0,
    var mTag: String = ""
) : BleWritable()
