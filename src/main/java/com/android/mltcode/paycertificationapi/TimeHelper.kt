/*
 * Time ranges and formats of the status screens.
 */
package com.android.mltcode.paycertificationapi

import com.telnevio.smartv3.util.TimePeriod
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object TimeHelper {
    private const val TIME_PATTERN = "HH:mm"

    /** [start, end) in ms of the period that holds the given time (now by default). */
    fun getRange(time: Long = System.currentTimeMillis(), period: TimePeriod): LongArray {
        val start = Calendar.getInstance().apply {
            timeInMillis = time
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val end = (start.clone() as Calendar).apply {
            when (period) {
                TimePeriod.DAY -> add(Calendar.DAY_OF_MONTH, 1)
            }
        }
        return longArrayOf(start.timeInMillis, end.timeInMillis)
    }

    fun getTimePattern() = TIME_PATTERN

    fun getDateFormat(): DateFormat = SimpleDateFormat(TIME_PATTERN, Locale.getDefault())
}
