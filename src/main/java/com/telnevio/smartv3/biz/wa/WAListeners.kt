/*
 * The gateway replies and audio steps WAManager waits on, and its real-time recognition tasks.
 */
package com.telnevio.smartv3.biz.wa

import com.android.mltcode.paycertificationapi.AppLogger
import com.android.mltcode.paycertificationapi.AppStorage
import com.androidnetworking.common.ANRequest
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.baidu.ai.speech.realtime.full.connection.Runner
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telnevio.smartv3.biz.voice.OpusManager
import com.telnevio.smartv3.biz.voice.VoiceManager
import com.telnevio.smartv3.biz.wa.data.WAProfile
import com.telnevio.smartv3.biz.wa.data.WAResponse
import com.telnevio.smartv3.biz.wa.data.WAToken
import com.telnevio.smartv3.biz.wa.data.WAUserInfo
import java.io.PipedInputStream
import java.io.PipedOutputStream
import java.util.Timer
import java.util.TimerTask

/** Sends the request and hands its parsed reply to the listener before returning. */
internal fun <T> ANRequest.getAsParsedAndWait(type: TypeToken<T>, listener: ParsedRequestListener<T>) {
    val response = executeForParsed(type)
    if (response.isSuccess) listener.onResponse(response.result) else listener.onError(response.error)
}

/** Keeps the session's token; tells whether there is one. */
class AuthTokenListener(private val callback: ((Boolean) -> Unit)?) : ParsedRequestListener<WAToken> {
    override fun onResponse(response: WAToken?) {
        val token = response?.token
        if (!token.isNullOrEmpty()) WAManager.saveAuthToken(token)
        callback?.invoke(!token.isNullOrEmpty())
    }

    override fun onError(anError: ANError) {
        AppLogger.log("${WAManager.TAG} AuthToken onError -> ${anError.errorDetail}")
        callback?.invoke(false)
    }
}

/** Keeps the logged-in account; tells whether the session is logged in. */
class ProfileListener(private val callback: ((Boolean) -> Unit)?) : ParsedRequestListener<WAProfile> {
    override fun onResponse(response: WAProfile?) {
        val account = response?.takeIf { it.success }?.result
        account?.let { AppStorage.userSp().put(WAUserInfo::class.java.name, Gson().toJson(it)) }
        callback?.invoke(account != null)
    }

    override fun onError(anError: ANError) {
        callback?.invoke(false)
    }
}

/** Forgets the account once the gateway logged the session out. */
class LogoutListener(private val callback: ((Boolean) -> Unit)?) : ParsedRequestListener<WAResponse> {
    override fun onResponse(response: WAResponse?) {
        AppStorage.userSp().remove(WAUserInfo::class.java.name)
        callback?.invoke(true)
    }

    override fun onError(anError: ANError) {
        callback?.invoke(false)
    }
}

class SendTextListener : ParsedRequestListener<WAResponse> {
    override fun onResponse(response: WAResponse?) {
        AppLogger.log("${WAManager.TAG} sendText -> $response")
    }

    override fun onError(anError: ANError) {
        AppLogger.log("${WAManager.TAG} sendText onError -> ${anError.errorDetail}")
    }
}

/** Whatever the outcome, the next voice note may go. */
class SendVoiceListener : ParsedRequestListener<WAResponse> {
    override fun onResponse(response: WAResponse?) {
        WAManager.setSendingVoice(false)
    }

    override fun onError(anError: ANError) {
        AppLogger.log("${WAManager.TAG} sendVoice onError -> ${anError.errorDetail}")
        WAManager.setSendingVoice(false)
    }
}

/** Appends the decoded PCM to WAManager.pcmFile. */
class OpusDecodeListener : OpusManager.DecodeListener {
    override fun onDecoded(pcm: ByteArray) {
        FileIOUtils.writeFileFromBytesByStream(WAManager.pcmFile, pcm, true)
    }
}

/** Sends the transcript to the watch, or the error text when there is none. */
class TranscriptionCallback : VoiceManager.TranscriptionListener {
    override fun onResult(text: String) = WAManager.sendVoiceTextToDevice(text)

    override fun onError(error: String) = WAManager.sendAudioTextToDevice()
}

/**
 * Real-time recognition: opens the pipe the watch's audio is written into and keeps it drained
 * while it runs. No speech service stands behind the runner here.
 */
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

/** Flushes the real-time pipe so its reader wakes; stops once recognition has ended. */
class PipePollTask(private val timer: Timer) : TimerTask() {
    override fun run() {
        val output = RealTimeTask.activeOutput ?: return timer.cancel()
        runCatching { output.flush() }
    }
}
