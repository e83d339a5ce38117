/*
 * A local date and time for the watch's clock.
 */
package com.valrevia.smable3.entity

import com.bestmafen.baseble.data.BleWritable
import java.util.Calendar

data class BleTime(
    var mYear: Int = 0,
    var mMonth: Int = 0,
    var mDay: Int = 0,
    var mHour: Int = 0,
    var mMinute: Int = 0,
    var mSecond: Int = 0
) : BleWritable() {

    companion object {
        /**
         * Takes one Calendar snapshot in the phone's default time zone, so every field comes from
         * the same instant.
         */
        fun local(): BleTime {
            val c = Calendar.getInstance()
            // Calendar.MONTH counts from 0, hence the +1: March gives 2, stored as 3. HOUR_OF_DAY
            // is 0..23, so 3 pm gives 15.
            return BleTime(
                c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)
            )
        }
    }
}
