/*
 * A schedule reminder: when, how many minutes ahead, title and content.
 */
package com.valrevia.smable3.entity

import com.bestmafen.baseble.data.BleWritable

data class BleSchedule(
    var mYear: Int = 0,
    var mMonth: Int = 0,
    var mDay: Int = 0,
    var mHour: Int = 0,
    var mMinute: Int = 0,
    var mAdvance: Int = 0,
    var mTitle: String = "",
    var mContent: String = ""
) : BleWritable()
