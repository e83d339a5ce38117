/*
 * Real-time recognition: opens the pipe the watch's audio is written into and keeps it drained
 * while it runs. No speech service stands behind the runner here.
 */
package com.telnevio.smartv3.biz.wa

import com.android.mltcode.paycertificationapi.AppLogger
import com.baidu.ai.speech.realtime.full.connection.Runner
import com.blankj.utilcode.util.ThreadUtils
import java.io.PipedInputStream
import java.io.PipedOutputStream

class RealTimeTask : ThreadUtils.SimpleTask<Long>() {
    override fun doInBackground(): Long {
        val output = PipedOutputStream()
        val input = PipedInputStream(output, PIPE_SIZE)
        WAManager.setPipedOutput(output)
        WAManager.setPipedInput(input)
        WAManager.setSpeechRunner(Runner())
        WAManager.setRealTimeRunning(true)
        activeOutput = output
        WAManager.schedulePipeFlush()
        var total = 0L
        val buffer = ByteArray(4096)
        try {
            while (true) {
                val n = input.read(buffer)
                if (n < 0) break
                total += n
            }
        } catch (e: java.io.IOException) {
            // closeStreams closed the pipe
        } finally {
            activeOutput = null
        }
        return total
    }

    override fun onSuccess(result: Long?) {
        AppLogger.log("${WAManager.TAG} realTime -> $result bytes")
    }

    companion object {
        const val PIPE_SIZE = 64 * 1024

        @Volatile
        var activeOutput: PipedOutputStream? = null
    }
}
