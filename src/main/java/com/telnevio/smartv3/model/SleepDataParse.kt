/*
 * Turns the sleep state changes the watch recorded into a night's summary: each record starts a
 * state (1 deep, 2 light, 3 awake) that lasts until the next record.
 */
package com.telnevio.smartv3.model

import com.github.mikephil.charting.data.BarEntry
import com.telnevio.smartv3.db.entity.Sleep

object SleepDataParse {
    const val DEEP = 1
    const val LIGHT = 2
    const val AWAKE = 3

    /**
     * total: minutes asleep (deep and light); startTime: when sleep began, in seconds; status:
     * minutes spent in each state, indexed by state.
     */
    class SleepData(val total: Int, val startTime: Long, val status: IntArray)

    /** Summarises the records; out gets one bar per state span, as high as max times its depth. */
    fun filterData(list: List<Sleep>, max: Float, out: MutableList<BarEntry>): SleepData {
        val sorted = list.sortedBy { it.mTime }
        val status = IntArray(AWAKE + 1)
        for ((index, sleep) in sorted.withIndex()) {
            val next = sorted.getOrNull(index + 1) ?: break
            val minutes = ((next.mTime - sleep.mTime) / 60000).toInt()
            if (sleep.mMode in DEEP..AWAKE) status[sleep.mMode] += minutes
            out.add(BarEntry(index.toFloat(), max * (AWAKE + 1 - sleep.mMode) / AWAKE, sleep.mMode))
        }
        val firstAsleep = sorted.firstOrNull { it.mMode == DEEP || it.mMode == LIGHT }
        return SleepData(status[DEEP] + status[LIGHT], (firstAsleep?.mTime ?: 0L) / 1000, status)
    }
}
