/*
 * Flushes the real-time pipe so its reader wakes; stops once recognition has ended.
 */
package com.telnevio.smartv3.biz.wa

import java.util.Timer
import java.util.TimerTask

class PipePollTask(private val timer: Timer) : TimerTask() {
    override fun run() {
        val output = RealTimeTask.activeOutput ?: return timer.cancel()
        runCatching { output.flush() }
    }
}
