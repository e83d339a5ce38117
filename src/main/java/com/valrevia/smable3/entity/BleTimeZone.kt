/*
 * The phone's time zone for the watch: its offset from UTC in minutes, now.
 */
package com.valrevia.smable3.entity

import com.bestmafen.baseble.data.BleWritable
import java.util.TimeZone

data class BleTimeZone(
    var mOffset: Int = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000
) : BleWritable()
