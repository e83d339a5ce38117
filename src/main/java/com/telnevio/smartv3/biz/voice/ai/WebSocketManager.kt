/*
 * Streams voice between the app and a remote AI speech service over one WebSocket, encoding
 * microphone PCM as Opus on the way out and decoding Opus replies into a PCM player on the way in.
 * init creates the codec and player, gets a token and opens the socket. The socket counts as ready
 * only after the server answers the client's hello; at that point buffered audio and one pending
 * text message are sent and an idle timer starts. Speech-to-text and text-to-speech progress reach
 * the caller through mOnCallback. All connection state lives in this singleton and is shared by
 * the socket callbacks, the timer thread and the callers' threads.
 */
package com.telnevio.smartv3.biz.voice.ai

import android.app.Application
import android.media.AudioFormat
import android.text.TextUtils
import com.android.mltcode.paycertificationapi.AppLogger
import com.android.mltcode.paycertificationapi.WsListener
import com.android.mltcode.paycertificationapi.WsManager
import com.telnevio.smartv3.biz.DeviceInfoChecker
import com.telnevio.smartv3.network.Api
import com.telnevio.smartv3.network.NetWorkUtils
import com.telnevio.smartv3.util.getKeyToken
import com.smart.opus.OpusConstants
import com.smart.opus.SmartOpus
import com.valrevia.smable3.component.BleCache
import java.util.Timer
import java.util.TimerTask
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import okio.ByteString
import org.json.JSONObject

object WebSocketManager {
    const val TAG = "WebSocketManager"

    /**
     * Set only in init; initWsManager reads it, so init must run before any connect attempt,
     * including those started by sendTextMessage or sendAudioStreamWithBuffer.
     */
    private lateinit var mApp: Application

    /**
     * Non-null from initWsManager until unInitWsManager; every send uses a safe call, so a send
     * made while it is null is silently dropped.
     */
    private var mWsManager: WsManager? = null

    private var mToken: String? = null

    /**
     * Stays null when SmartOpus construction throws in init; encoding then returns null and
     * incoming audio is logged as a decode failure.
     */
    private var mOpus: SmartOpus? = null

    var mPcmPlayer: PcmPlayer? = null

    /**
     * Copied from any incoming message that carries session_id and echoed in listen, image and
     * abort messages; it is empty until the server supplies one.
     */
    private var mSessionId: String = ""

    private var isMuted: Boolean = false

    /**
     * isWsConnecting is true from initWsManager until the first hello, close or failure;
     * isWsConnected becomes true only on the server's hello, not when the socket opens, and it
     * decides whether callers send now or buffer and reconnect.
     */
    @Volatile
    private var isWsConnected = false

    @Volatile
    private var isWsConnecting = false

    val mFrameDuration = 20

    /**
     * 16000 samples per second times 20 ms gives 320 samples per mono frame; with 16-bit samples
     * mFrameBytes is 320 × 2 = 640 bytes.
     */
    val mFrameSize = 16000 * mFrameDuration / 1000

    val mFrameBytes = mFrameSize * 2

    /**
     * Holds only the most recent text message sent while disconnected; each new one overwrites the
     * last, and it is sent and cleared once the server's hello arrives.
     */
    private var pendingMessage: String? = null

    // 音频缓存相关变量
    private val audioBuffer = mutableListOf<TimestampedAudioData>()
    /**
     * audioBuffer holds outgoing packets captured while disconnected, at most 200, and is only
     * touched under its own lock because socket callbacks and the timer thread reach it too;
     * entries older than this many milliseconds are pruned when buffering and again when flushing.
     */
    private const val AUDIO_BUFFER_TIMEOUT = 3000L // 3秒超时

    // 超时相关变量
    private const val IDLE_TIMEOUT = 10 * 60 * 1000L // 10分钟超时

    /**
     * Refreshed by incoming non-ping text, incoming audio and audio sent while connected; once 10
     * × 60 × 1000 = 600000 ms pass without a refresh, the idle check tears the connection down.
     */
    private var lastAudioTime: Long = 0

    private var idleTimer: Timer? = null

    private var mWsStatusListener: WsListener = object : WsListener() {
        // An open socket is not yet treated as ready: the client announces its Opus stream
        // parameters here and waits for the server's own hello in onMessage.
        override fun onOpen(response: Response) {
            val jsonObj = JSONObject()
            // 连接成功，发送消息
            jsonObj.put("type", "hello")
            jsonObj.put("version", 1)
            jsonObj.put("transport", "websocket")
            val audioParamsObj = JSONObject()
            audioParamsObj.put("format", "opus")
            audioParamsObj.put("sample_rate", 16000)
            audioParamsObj.put("channels", 1)
            audioParamsObj.put("frame_duration", mFrameDuration)
            jsonObj.put("audio_params", audioParamsObj)
            AppLogger.i("$TAG onOpen hello: $jsonObj")
            mWsManager?.sendText(jsonObj.toString())
        }

        override fun onReconnect() {
            AppLogger.i("$TAG onReconnect")
        }

        override fun onMessage(text: String) {
            AppLogger.i("$TAG onMessage: $text")
            // 解析json
            try {
                // Returning before resetIdleTimer means keep-alive pings alone do not hold off the
                // idle teardown.
                if (text == "ping") return
                // Must run before the hello branch: updateConnectionState starts the idle timer,
                // and with lastAudioTime still at its initial 0, the first check one second later
                // would exceed 600000 ms and close the connection.
                resetIdleTimer() // 每次接收到消息重置超时计时器
                val jsonObj = JSONObject(text)
                val sessionId = jsonObj.optString("session_id")
                if (sessionId.isNotEmpty()) {
                    AppLogger.i("$TAG Update sessionId: $sessionId")
                    mSessionId = sessionId
                }
                // Every recognised type returns early; only unknown types reach the logging
                // branch, and malformed JSON is caught below and logged without touching the
                // connection.
                when (val type = jsonObj.optString("type")) {
                    "hello" -> {
                        // A hello that arrives while no connect is in progress is ignored, so it
                        // never flushes the buffers a second time.
                        if (isWsConnecting) {
                            updateConnectionState(true)
                        }
                        return
                    }

                    "start" -> {
                        return
                    }

                    // 接收到stt文本
                    "stt" -> {
                        val sttText = jsonObj.optString("text")
                        if (sttText.isNotEmpty()) {
                            AppLogger.i("$TAG stt -> $sttText")
                            // Transcripts are always reported as final.
                            mOnCallback?.onSttText(sttText, true)
                        }
                        return
                    }

                    // tts播放状态,text可能为空
                    "tts" -> {
                        val state = jsonObj.optString("state")
                        val text = jsonObj.optString("text")
                        AppLogger.i("$TAG tts -> $state, text:$text")
                        // sentence_start forwards non-empty partial text as non-final, stop
                        // forwards its text as final even when empty, and start or any other state
                        // only logs.
                        if (state == "start") {
                            // tts开始，无需处理
                        } else if (state == "sentence_start") {
                            // 有分词说明tts有文本进度
                            if (text.isNotEmpty()) {
                                mOnCallback?.onTtsText(text, false)
                            }
                        } else if (state == "stop") {
                            mOnCallback?.onTtsText(text, true)
                        }
                        return
                    }

                    "server" -> {
                        val msg = jsonObj.optString("msg")
                        val duration = jsonObj.optDouble("duration")
                        if (msg.isNotEmpty()) {
                            AppLogger.i("$TAG server -> $msg $duration")
                        }
                        return
                    }

                    "emotion" -> {
                        val emotion = jsonObj.optString("emotion")
                        if (emotion.isNotEmpty()) {
                            AppLogger.i("$TAG emotion -> $emotion")
                        }
                        return
                    }

                    "llm" -> {
                        val llmText = jsonObj.optString("text")
                        if (llmText.isNotEmpty()) {
                            AppLogger.i("$TAG llm -> $llmText")
                        }
                        return
                    }

                    else -> {
                        AppLogger.i("$TAG 收到未知类型消息 -> $type, 原始数据：$text")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.i("$TAG 解析消息失败 -> ${e.localizedMessage}, 原始数据：$text")

            }
        }

        override fun onMessage(bytes: ByteString) {
            resetIdleTimer() // 每次接收到语音重置超时计时器
            // Each binary frame is decoded as one Opus packet with a fixed frame size; when mOpus
            // is null the result is null and the frame is dropped after logging.
            val dec = mOpus?.decode(bytes.toByteArray(), OpusConstants.FrameSize.fromValue(1920))
            if (dec != null) {
                mPcmPlayer?.write(dec)
            } else {
                AppLogger.i("$TAG onMessage 解码失败")
            }
        }

        // Closing, closed and failure all clear both flags and stop the idle timer, so later audio
        // goes back into the buffer and starts a new connect.
        override fun onClosing(code: Int, reason: String) {
            AppLogger.d("$TAG onClosing: $code, $reason")
            updateConnectionState(false)
        }

        override fun onClosed(code: Int, reason: String) {
            AppLogger.d("$TAG onClosed: $code, $reason")
            updateConnectionState(false)
        }

        override fun onFailure(throwable: Throwable, response: Response?) {
            AppLogger.d("$TAG onFailure: $throwable, $response")
            updateConnectionState(false)
        }
    }

    /**
     * 每秒检查一次
     */
    internal fun checkIdleTimeout() {
        // Runs on the Timer thread once per second; unInitWsManager cancels this same timer, which
        // a TimerTask may do from inside its own run.
        if (System.currentTimeMillis() - lastAudioTime > IDLE_TIMEOUT) {
            AppLogger.i("$TAG Idle timeout, unInitWsManager")
            unInitWsManager()
        }
    }

    /**
     * 重置超时计时器
     */
    private fun resetIdleTimer() {
        lastAudioTime = System.currentTimeMillis()
    }

    /**
     * 更新连接状态
     */
    private fun updateConnectionState(connected: Boolean) {
        // Clearing isWsConnecting in both cases lets the next send start a fresh connect after a
        // failure.
        isWsConnected = connected
        isWsConnecting = false
        // The timer starts first, then buffered audio is sent before the pending text message.
        if (connected) {
            // 连接建立后开始计时
            startIdleTimer()
            // 发送缓存的音频数据
            sendBufferedAudio()
            sendPendingMessage()
        } else {
            // 连接断开时停止计时
            stopIdleTimer()
        }
    }

    /**
     * 发送缓存的音频数据
     */
    private fun sendBufferedAudio() {
        synchronized(audioBuffer) {
            val currentTime = System.currentTimeMillis()
            // 过滤掉超时的音频数据
            val validAudioData = audioBuffer.filter {
                currentTime - it.timestamp <= AUDIO_BUFFER_TIMEOUT
            }
            AppLogger.i("$TAG sendBufferedAudio -> total:${audioBuffer.size}, valid:${validAudioData.size}")
            // 发送有效的音频数据
            validAudioData.forEach { timestampedData ->
                if (isWsConnected) {
                    // Only reached from updateConnectionState(true), so the flag is true here; the
                    // whole buffer is cleared afterwards either way.
                    sendAudioStream(timestampedData.data)
                }
            }
            // 清空缓存
            audioBuffer.clear()
        }
    }

    private fun sendPendingMessage() {
        // The message is cleared whatever sendText returns.
        pendingMessage?.let {
            val sent = mWsManager?.sendText(it)
            AppLogger.i("$TAG sendPendingMessage $it, $sent")
            pendingMessage = null
        }
    }

    private fun startIdleTimer() {
        // Cancelling any earlier timer first keeps a single checker running.
        stopIdleTimer()
        AppLogger.i("$TAG startIdleTimer")
        idleTimer = Timer().apply {
            // First check after 1000 ms, then every 1000 ms, so a timeout is noticed within about
            // a second of passing the idle limit.
            schedule(object : TimerTask() {
                override fun run() {
                    checkIdleTimeout()
                }
            }, 1000, 1000) // 延迟1秒后每秒检查一次
        }
    }

    private fun stopIdleTimer() {
        AppLogger.i("$TAG stopIdleTimer")
        idleTimer?.cancel()
        idleTimer = null
    }

    /**
     * canInitWs = false prepares the codec, player and token without connecting; a later
     * sendTextMessage or sendAudioStreamWithBuffer then connects on demand.
     */
    fun init(app: Application, canInitWs: Boolean = true) {
        mApp = app
        AppLogger.i("$TAG init")
        // opus init
        try {
            mOpus = SmartOpus()
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.i("$TAG Opus -> init error！！！")
        }
        initPlayer()
        // 获取key
        if (TextUtils.isEmpty(mToken)) {
            // On first use the key is checked asynchronously, and the token is fetched and the
            // socket opened only inside the callback, so init returns before any connection
            // starts; a failed check just logs and leaves mToken unset.
            DeviceInfoChecker.checkKeyValid("sma-ai-pro-key") {
                if (it) {
                    mToken = getKeyToken("sma-ai-pro-key")
                    if (canInitWs) {
                        initWsManager()
                    }
                } else {
                    AppLogger.i("$TAG ak error")
                }
            }
        } else {
            mToken = getKeyToken("sma-ai-pro-key")
            if (canInitWs) {
                initWsManager()
            }
        }
    }

    fun destroy() {
        AppLogger.i("$TAG destroy")
        unInitWsManager()
    }

    @Synchronized
    fun initWsManager() {
        // Prevents overlapping connects, also between threads; the flag stays set until a hello,
        // close or failure resets it.
        if (isWsConnecting) return
        isWsConnecting = true
        // Device-Id is the Bluetooth address with colons removed, or a fixed fallback address when
        // none is cached.
        val address = BleCache.mBleAddress.ifEmpty {
            "b7:ca:6b:ef:77:e2"
        }
        AppLogger.i("$TAG initWsManager -> $address")
        // With Kotlin map plus, any key that also appears in NetWorkUtils.headersMap takes that
        // map's value, overriding these four.
        val headerMap = mapOf(
            "Authorization" to "Bearer $mToken",
            "Protocol-Version" to "1",
            "Device-Id" to address.replace(":", ""),
            "Client-Id" to "web_test_client"
        ) + NetWorkUtils.headersMap
        // An older manager, connected or still dialling again, is closed and loses the shared
        // listener, so its late close callbacks cannot reset this connect.
        if (mWsManager != null) {
            mWsManager?.removeListener(mWsStatusListener)
            mWsManager?.close()
            mWsManager = null
        }
        mWsManager = WsManager.Builder(mApp).client(OkHttpClient().newBuilder().addInterceptor(
            HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT).apply {
                level = HttpLoggingInterceptor.Level.BODY
            }
        ).build()).reconnect(true).url(AI_SERVER_URL).headers(headerMap).setHeartbeat(false)
            .setDebug(false).build()
        // The listener is attached before connect, so onOpen cannot be missed.
        mWsManager?.addListener(mWsStatusListener)
        mWsManager?.connect()
    }

    /**
     * Buffered audio is dropped, but pendingMessage is left alone, so a cached text is sent after
     * the next server hello.
     */
    fun unInitWsManager() {
        AppLogger.i("$TAG unInitWsManager")
        mWsManager?.removeListener(mWsStatusListener)
        mWsManager?.close()
        mWsManager = null
        // 清理资源
        isWsConnected = false
        isWsConnecting = false
        synchronized(audioBuffer) {
            audioBuffer.clear()
        }
        stopIdleTimer()
    }

    fun initPlayer() {
        // Both codecs are set to 16 kHz mono; these calls are skipped when mOpus is null.
        mOpus?.decoderInit(
            OpusConstants.SampleRate._16000(), OpusConstants.Channels.mono()
        ) // for 16KHz mono
        mOpus?.encoderInit(
            OpusConstants.SampleRate._16000(), OpusConstants.Channels.mono(),
            OpusConstants.Application.voip()
        )
        // Releasing the previous player before replacing it means repeated calls hold only one
        // player.
        mPcmPlayer?.release()
        // Playback state drives the TTS callbacks: playing maps to onTtsStart and stopped to
        // onTtsStop, and other states only log.
        mPcmPlayer = PcmPlayer {
            AppLogger.i("$TAG onPlayStateChanged $it")
            if (it == PcmPlayer.PlayState.playing) {
                mOnCallback?.onTtsStart()
            } else if (it == PcmPlayer.PlayState.stopped) {
                // 停止进度
                mOnCallback?.onTtsStop()
            }
        }
        mPcmPlayer?.init(
            AudioFormat.CHANNEL_OUT_MONO, 16000, AudioFormat.ENCODING_PCM_16BIT
        )
    }

    /**
     * 发送开始录音消息
     * mode listening模式:  auto、manual
     */
    fun sendStartListenMessage(realtime: Boolean = true) {
        val jsonObj = JSONObject()
        jsonObj.put("type", "listen")
        jsonObj.put("state", "start")
        jsonObj.put("mode", if (realtime) "auto" else "manual")
        jsonObj.put("session_id", mSessionId)
        // b is the result of sendText, or null when no manager exists.
        val sent = mWsManager?.sendText(jsonObj.toString())
        AppLogger.i("$TAG sendStartListenMessage $jsonObj, $sent")
    }

    fun sendListenMessage() {
        val jsonObj = JSONObject()
        jsonObj.put("type", "listen")
        jsonObj.put("state", "start")
        jsonObj.put("mode", "auto")
        jsonObj.put("session_id", mSessionId)
        AppLogger.i("$TAG sendListenMessage $jsonObj")
        mWsManager?.sendText(jsonObj.toString())
    }

    /**
     * 发送停止录音消息
     */
    fun sendStopListenMessage() {
        val jsonObj = JSONObject()
        jsonObj.put("type", "listen")
        jsonObj.put("state", "stop")
        jsonObj.put("session_id", mSessionId)
        val sent = mWsManager?.sendText(jsonObj.toString())
        AppLogger.i("$TAG sendStopListenMessage $jsonObj, $sent")
    }

    /**
     * 发送文本消息，未连接时缓存最新的消息并发起连接
     */
    fun sendTextMessage(text: String) {
        val jsonObj = JSONObject()
        jsonObj.put("text", text)
        jsonObj.put("type", "listen")
        jsonObj.put("state", "detect")
        jsonObj.put("source", "text")
        // Only the connected flag decides this; during a connect in progress the message is
        // cached, and a new connect starts only if none is running.
        if (isWsConnected) {
            val sent = mWsManager?.sendText(jsonObj.toString())
            AppLogger.i("$TAG sendTextMessage $jsonObj, $sent")
        } else {
            // 缓存最新的消息
            pendingMessage = jsonObj.toString()
            AppLogger.i("$TAG sendTextMessage: Connection not ready, cached latest message")
            if (!isWsConnecting) {
                initWsManager()
            }
        }
    }

    fun sendImageMessage(
        text: String, imgUrl: String
    ) {
        val jsonObj = JSONObject()
        jsonObj.put("text", text)
        jsonObj.put("type", "listen")
        jsonObj.put("state", "detect")
        jsonObj.put("source", "text")
        jsonObj.put("imgUrl", imgUrl)
        jsonObj.put("session_id", mSessionId)
        AppLogger.i("$TAG sendImageMessage $jsonObj")
        mWsManager?.sendText(jsonObj.toString())
    }

    /**
     * 发送停止播放消息
     */
    fun stopSpeaking() {
        // {"type":"speak","state":"stop","mode":"auto"}
        val jsonObj = JSONObject()
        jsonObj.put("type", "speak")
        jsonObj.put("state", "stop")
        jsonObj.put("mode", "auto")
        AppLogger.i("$TAG stopSpeaking $jsonObj")
        mWsManager?.sendText(jsonObj.toString())
    }

    fun sendAbortListenMessage() {
        val jsonObj = JSONObject()
        jsonObj.put("type", "listen")
        jsonObj.put("state", "abort")
        jsonObj.put("session_id", mSessionId)
        val sent = mWsManager?.sendText(jsonObj.toString())
        AppLogger.i("$TAG sendAbortListenMessage $jsonObj, $sent")
    }

    fun sendAbortMessage() {
        // {"type":"abort","reason":"wake_word_detected"}
        synchronized(audioBuffer) {
            // Clearing the buffered packets first keeps audio captured before the abort from being
            // sent once the connection becomes ready.
            audioBuffer.clear()
        }
        val jsonObj = JSONObject()
        jsonObj.put("session_id", mSessionId)
        jsonObj.put("type", "abort")
        jsonObj.put("reason", "wake_word_detected")
        AppLogger.i("$TAG sendAbortMessage $jsonObj")
        mWsManager?.sendText(jsonObj.toString())
    }

    /**
     * 关麦、开麦
     */
    fun toggleMute() {
        // The local flag flips even when no manager exists and the message is dropped.
        isMuted = !isMuted
        val jsonObj = JSONObject()
        jsonObj.put("type", if (isMuted) "voice_mute" else "voice_unmute")
        AppLogger.i("$TAG toggleMute $jsonObj")
        mWsManager?.sendText(jsonObj.toString())
    }

    fun sendAudioStream(data: ByteArray) {
        val bs = ByteString.of(*data)
        mWsManager?.sendBytes(bs)
    }

    // 带缓存的音频发送方法
    fun sendAudioStreamWithBuffer(data: ByteArray) {
        val currentTime = System.currentTimeMillis()
        // When connected, audio is sent at once and the idle clock is refreshed; otherwise it is
        // buffered and a connect is started if none is running.
        if (isWsConnected) {
            // 连接已建立，直接发送数据
            sendAudioStream(data)
            resetIdleTimer() // 重置超时计时器
        } else {
            synchronized(audioBuffer) {
                // 缓存音频数据
                if (audioBuffer.size < 200) {
                    // At 200 packets the oldest is removed before adding, so the buffer never
                    // exceeds 200; afterwards anything older than 3000 ms relative to this packet
                    // is pruned, so with packets at 0 and 3500 ms only the newer one survives.
                    audioBuffer.add(TimestampedAudioData(data, currentTime))
                } else {
                    // 移除最老的数据，确保不超过200个数据包
                    audioBuffer.removeAt(0)
                    audioBuffer.add(TimestampedAudioData(data, currentTime))
                }
                // 清理超时的数据
                audioBuffer.removeAll { currentTime - it.timestamp > AUDIO_BUFFER_TIMEOUT }
            }
            if (!isWsConnecting) {
                initWsManager()
            }
        }
    }

    /**
     * Evaluated on every access; it picks the development or production socket endpoint by
     * comparing Api.BASE_URL with the development base URL.
     */
    val AI_SERVER_URL: String get() {
        return if (Api.BASE_URL == "https://dev.backend.example/kotlinweb") {
            Api.AI_DEV_SERVER_URL
        } else {
            Api.AI_SERVER_URL
        }
    }

    fun encodeAudioStream(pcmData: ByteArray, frameSize: Int): ByteArray? {
        // Returns null when the codec could not be created; frameSize is passed to
        // FrameSize.fromValue unchanged.
        return mOpus?.encode(pcmData, OpusConstants.FrameSize.fromValue(frameSize))
    }

    var mOnCallback: OnCallback? = null

    /**
     * isFinal is true for every stt transcript and for tts stop, and false for sentence_start
     * updates; onTtsStart and onTtsStop follow the PCM player's state rather than server messages.
     */
    interface OnCallback {
        fun onSttText(text: String, isFinal: Boolean)
        fun onTtsStart()
        fun onTtsStop()
        fun onTtsText(text: String, isFinal: Boolean)
    }
}
