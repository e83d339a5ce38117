/*
 * Bridges a BLE-connected device and a remote chat service reached over HTTPS and a socket.io
 * channel. Chat commands, text and voice packets arriving through bleCallback become REST calls:
 * login-QR requests, profile checks, logout, and text or voice sends. Incoming socket events are
 * mapped to text messages written back to the device. Every REST URL embeds a session id, and
 * every authorised call reads a bearer token, both stored in AppStorage under keys suffixed with
 * BleCache.mBleAddress. So each BLE address has its own session, and init must run before anything
 * that needs app or the BLE callback.
 */
package com.telnevio.smartv3.biz.wa

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Base64
import com.android.mltcode.paycertificationapi.AppContext
import com.android.mltcode.paycertificationapi.AppFiles
import com.android.mltcode.paycertificationapi.AppLogger
import com.android.mltcode.paycertificationapi.AppStorage
import com.android.mltcode.paycertificationapi.AudioConverter
import com.android.mltcode.paycertificationapi.DeviceFeatures
import com.android.mltcode.paycertificationapi.OpusEncoder
import com.android.mltcode.paycertificationapi.WsClient
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.baidu.ai.speech.realtime.full.connection.Runner
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telnevio.smartv3.R
import com.telnevio.smartv3.biz.voice.OpusManager
import com.telnevio.smartv3.biz.voice.VoiceManager
import com.telnevio.smartv3.biz.wa.data.WAMessage
import com.telnevio.smartv3.biz.wa.data.WAProfile
import com.telnevio.smartv3.biz.wa.data.WAQrCode
import com.telnevio.smartv3.biz.wa.data.WAResponse
import com.telnevio.smartv3.biz.wa.data.WAToken
import com.telnevio.smartv3.biz.wa.data.WAUserInfo
import com.telnevio.smartv3.biz.wx.WxManager
import com.telnevio.smartv3.network.Api
import com.telnevio.smartv3.util.resString
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.BleKeyFlag
import com.valrevia.smable3.component.BleCache
import com.valrevia.smable3.component.BleConnector
import com.valrevia.smable3.component.BleHandleCallback
import com.valrevia.smable3.entity.BleChatApp
import com.valrevia.smable3.entity.BleChatMessage
import com.valrevia.smable3.entity.BleChatVoice
import com.valrevia.smable3.entity.BleVoice
import io.socket.client.IO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File
import java.io.PipedInputStream
import java.io.PipedOutputStream
import java.util.Timer

/**
 * Process-wide singleton, so all state below is shared across every BLE callback, socket event and
 * network response for the app's lifetime.
 */
object WAManager {
    const val TAG = "WAManager"
    /**
     * Set only by init; initWsClient passes it to WsClient.Builder, so calling that before init
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var app: Application
    /**
     * Stays null if the OpusManager constructor throws in init, after which every decode-mode
     * voice call on it is a no-op through the safe calls.
     */
    private var opusManager: OpusManager? = null
    private var opusEncoder: OpusEncoder? = null
    private var wsClient: WsClient? = null
    private var pipedOutput: PipedOutputStream? = null
    private var pipedInput: PipedInputStream? = null
    private var speechRunner: Runner? = null
    private var loginCheckJob: Job? = null
    private var qrPollingJob: Job? = null
    /**
     * Volatile because startRealTime reads it on the caller's thread, while closeStreams and the
     * setter may write it from other threads.
     */
    @Volatile
    private var realTimeRunning = false
    /**
     * While true, sendVoice refuses new uploads; the only paths shown that change it are sendVoice
     * itself and setSendingVoice.
     */
    private var sendingVoice = false
    /**
     * Fixed file names are reused for every recording, which is why each new recording or decode
     * first deletes the previous file.
     */
    val oggFile = AppFiles.file(AppContext, "wa_opus.ogg")
    val pcmFile = AppFiles.file(AppContext, "wa_opus.pcm")
    val wavFile = AppFiles.file(AppContext, "wa_opus.wav")
    val jsonFile = AppFiles.file(AppContext, "wa_opus.json")
    /**
     * Bound to the main looper, so work posted here, such as the delayed subscribe, runs on the UI
     * thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    const val SECURE_TOKEN = "YOUR_SECURE_TOKEN"

    private fun buildSocketUrl() = Api.WA_SOCKET_URL
    /**
     * Every builder reads the session id at call time, so the URLs follow the newest session
     * stored for the currently connected BLE address.
     */
    private fun buildStartSessionUrl() =
        "${Api.WA_HTTP_URL}/whatsapp/api/${loadSessionId()}/start-session"
    private fun buildGenerateTokenUrl() =
        "${Api.WA_HTTP_URL}/whatsapp/api/${loadSessionId()}/$SECURE_TOKEN/generate-token"
    private fun buildSendMessageUrl() =
        "${Api.WA_HTTP_URL}/whatsapp/api/${loadSessionId()}/send-message"
    private fun buildSendVoiceUrl() =
        "${Api.WA_HTTP_URL}/whatsapp/api/${loadSessionId()}/send-voice-base64"
    private fun buildHostDeviceUrl() =
        "${Api.WA_HTTP_URL}/whatsapp/api/${loadSessionId()}/host-device"
    private fun buildLogoutUrl() =
        "${Api.WA_HTTP_URL}/whatsapp/api/${loadSessionId()}/logout-session"

    /**
     * Receives device events from BleConnector after init registers it; every handler ignores
     * entries whose type is not 6.
     */
    private val bleCallback = object : BleHandleCallback {
        private var lastChatAppTime = 0L
        // With 5000 ms, a second command 1 arriving 3000 ms after the last accepted one is
        // dropped, while one arriving at 6000 ms is processed.
        private val throttleIntervalMs  = 5000

        override fun onSessionStateChange(connected: Boolean) {
            // Each new BLE connection triggers a login-state check against the server.
            if (connected) initWA()
        }

        override fun onChatAppUpdate(chatApp: BleChatApp) {
            if (chatApp.mType != 6) return
            when (chatApp.mCommand) {
                1 -> {
                    // The timestamp is updated only after the throttle check passes, so dropped
                    // repeats do not push the window forward.
                    val currentTimeMillis = System.currentTimeMillis()
                    if ((currentTimeMillis - lastChatAppTime) < throttleIntervalMs) {
                        return
                    }
                    lastChatAppTime = currentTimeMillis
                    // Starts a fresh session: address AA:BB:CC:DD:EE:FF at time 123456 stores
                    // AABBCCDDEEFF_123456. Every later URL then uses this id.
                    AppStorage.sp().put(
                        "WA_SESSION_${BleCache.mBleAddress}",
                        "${BleCache.mBleAddress.replace(":", "")}_${System.currentTimeMillis()}"
                    )
                    // The chain runs in this order: token, then QR code, then the login check. An
                    // empty QR result stops the chain, so the device is never sent an empty code.
                    fetchAuthToken {
                        if (it) startPollingLoginQrCode { code ->
                            if (!TextUtils.isEmpty(code)) {
                                sendLoginQrCodeToDevice(code)
                                startPollingLoginStatus()
                            }
                        }
                    }
                }
                3 -> {
                    // logout also disconnects the socket.
                    logout()
                }
                7 -> {
                    checkLoginStatus()
                }
                2 -> {
                    // Cancels both outstanding jobs so that no late result is pushed to the
                    // device.
                    cancelLoginStatusPolling()
                    cancelQrPolling()
                }
                else -> {}
            }
        }

        override fun onChatMessageUpdate(chatMessage: BleChatMessage) {
            if (chatMessage.mType != 6) return
            // Only message type 0 is forwarded, as a text send to mToUserId.
            if (chatMessage.mMessageType == 0) {
                sendTextMessage(chatMessage.mToUserId, chatMessage.mContent)
            }
        }

        override fun onChatVoiceUpdate(chatVoice: BleChatVoice) {
            if (chatVoice.mType != 6) return
            if (chatVoice.mMode == 0) {
                when (chatVoice.mStatus) {
                    // Status 0 begins an outgoing recording by stopping any unfinished encoder,
                    // discarding the old Ogg file and opening a new encoder on the same path.
                    0 -> {
                        opusEncoder?.stop()
                        FileUtils.delete(oggFile)
                        opusEncoder = OpusEncoder(oggFile.path)
                        opusEncoder?.start(1, 16000)
                    }
                    // For example, a 100-byte packet is written as frames of 40, 40 and 20 bytes;
                    // the last chunk may be shorter than 40.
                    1 -> {
                        // Feed the packet to the encoder in 40-byte frames
                        for (opus in chatVoice.mPacket.toList().chunked(40)) opusEncoder?.write(opus.toByteArray())
                    }
                    2 -> {
                        // The encoder is stopped before the upload so that the Ogg file is
                        // complete when sendVoice reads it.
                        opusEncoder?.stop()
                        sendVoice(chatVoice.mToUserId, oggFile)
                    }
                }
            } else if (chatVoice.mMode == 1) {
                when (chatVoice.mStatus) {
                    // Status 0 clears the previous PCM and WAV output and restarts the decode
                    // stream, so leftovers from an earlier stream never reach a new one.
                    0 -> {
                        FileUtils.delete(pcmFile)
                        FileUtils.delete(wavFile)
                        opusManager?.stopDecodeStream()
                        opusManager?.startDecodeStream(OpusDecodeListener())
                    }
                    1 -> {
                        opusManager?.writeAudioStream(chatVoice.mPacket)
                    }
                    2 -> {
                        opusManager?.stopDecodeStream()
                        // The conversion and transcription run only if pcmFile exists once
                        // decoding stops; otherwise status 2 does nothing further.
                        if (FileUtils.isFileExists(pcmFile)) {
                            //PCM -> WAV
                            AudioConverter(16000, 16, 2).convert(pcmFile.path, wavFile.path)
                            VoiceManager.aiTranscriptionsAudio(wavFile, TranscriptionCallback())
                        }
                    }
                    // Status 3 stops decoding without converting or transcribing anything.
                    3 -> opusManager?.stopDecodeStream()
                }
            }
        }
    }

    private var socketListener: WsClient.Listener = object : WsClient.Listener {
        override fun onConnected() {
            AppLogger.log("$TAG onConnected")
            // The subscribe for the current session id is emitted on the main thread 2000 ms after
            // the connection is made.
            mainHandler.postDelayed({ subscribeSessionEvent() }, 2000)
        }

        override fun onDisconnected() {
            AppLogger.log("$TAG onDisconnected")
        }

        override fun onConnectError(e: Exception) {
            AppLogger.log("$TAG onConnectError: ${e.localizedMessage}")
        }

        // Only events whose first argument is a JSONObject are handled; any exception, including a
        // missing "response" object hitting the !!, is caught and logged.
        override fun onEvent(event: String, vararg args: Any?) {
            if (args.isEmpty()) return
            val first = args[0]
            if (first is JSONObject) {
                try {
                    val message = first.optJSONObject("response")
                    val gson = Gson()
                    val waMessage = gson.fromJson(message!!.toString(), WAMessage::class.java)
                    AppLogger.log("$TAG onMessage message: $waMessage")
                    // Group messages are dropped, which is why isGroup is always sent to the
                    // device as 0.
                    if (waMessage.isGroupMsg) return
                    val fromName = waMessage.sender.pushname
                    val fromUserId = waMessage.from
                    val toUserId = waMessage.to
                    var toName = ""
                    // The receiver name is filled from the stored profile only for messages not
                    // sent by this account; otherwise it stays empty.
                    if (!waMessage.sender.isMe) {
                        val profile = getUserInfo()
                        if (null != profile) {
                            AppLogger.log("$TAG onMessage profile: $profile")
                            toName = profile.pushname
                        }
                    }
                    val messageType = waMessage.type
                    // Types not listed, and plain "chat", resolve to R.string.chat_other. A
                    // "video" message picks the GIF label when isGif is set.
                    val messageRes = when (messageType) {
                        "ptt" -> R.string.chat_voice
                        "image" -> R.string.chat_image
                        "chat" -> R.string.chat_other
                        "poll_creation" -> R.string.chat_poll_creation
                        "event_creation" -> R.string.chat_event_creation
                        "location" -> R.string.chat_location
                        "vcard" -> R.string.chat_vcard
                        "video" -> if (waMessage.isGif) {
                            R.string.chat_gif
                        } else {
                            R.string.chat_video
                        }

                        "sticker" -> R.string.chat_expression
                        else -> R.string.chat_other
                    }
                    // The label becomes the content. Chat messages replace it with their text, and
                    // vcard, poll and event messages append their name, so a poll named Lunch
                    // gives the poll label followed by Lunch.
                    var content = resString(messageRes)
                    when (waMessage.type) {
                        "vcard" -> content += waMessage.vcardFormattedName
                        "chat" -> content = waMessage.content
                        "poll_creation" -> content += waMessage.pollName
                        "event_creation" -> content += waMessage.eventName
                    }
                    // The server time is in seconds. A t of 100 becomes 100000 ms, and
                    // WxManager.nextMsgId() is added to it to form the id sent to the device.
                    val timeStamp = waMessage.t.toLong() * 1000
                    sendTextMessageToDevice(
                        0,
                        fromUserId,
                        fromName, toUserId,
                        toName,
                        content,
                        WxManager.nextMsgId() + timeStamp
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.log("$TAG onMessage -> e:${e.localizedMessage}")
                }
            }
        }

        fun subscribeSessionEvent() {
            AppLogger.log("$TAG subscribe -> ${loadSessionId()}")
            wsClient?.emit("subscribe", loadSessionId())
        }
    }

    /**
     * These setters let collaborators outside this object install or clear the shared streams,
     * runner, encoder and flags.
     */
    fun setPipedInput(pipedInput: PipedInputStream) {
        this.pipedInput = pipedInput
    }

    fun setSpeechRunner(speechRunner: Runner) {
        this.speechRunner = speechRunner
    }

    fun setPipedOutput(pipedOutput: PipedOutputStream) {
        this.pipedOutput = pipedOutput
    }

    fun setOpusEncoder(opusEncoder: OpusEncoder) {
        this.opusEncoder = opusEncoder
    }

    fun setSendingVoice(sendingVoice: Boolean) {
        this.sendingVoice = sendingVoice
    }

    fun setRealTimeRunning(realTimeRunning: Boolean) {
        this.realTimeRunning = realTimeRunning
    }



    /**
     * Registers bleCallback on every call. The OpusManager, however, is created only once, while
     * it is still null.
     */
    fun init(app: Application) {
        AppLogger.log("$TAG -> init")
        this.app = app
        BleConnector.addHandleCallback(bleCallback)
        if (null == opusManager) {
            try {
                opusManager = OpusManager()
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.log("$TAG -> opus init error！！！")
            }
        }
    }

    /**
     * Does nothing on devices for which DeviceFeatures reports no support.
     */
    fun initWA() {
        AppLogger.log("$TAG initWA")
        if (!DeviceFeatures.isSupported()) return
        CoroutineScope(Dispatchers.IO).launch {
            startPollingLoginStatus()
        }
    }

    /**
     * The result reaches callback through AuthTokenListener; the URL also serves as the request
     * tag.
     */
    fun fetchAuthToken(callback: ((success: Boolean) -> Unit)? = null) {
        AppLogger.log("$TAG getAuthToken")
        AndroidNetworking.post(buildGenerateTokenUrl())
            .setTag(buildGenerateTokenUrl())
            .setPriority(Priority.HIGH)
            .build()
            .getAsParsed(TypeToken.get(WAToken::class.java), AuthTokenListener(callback))
    }

    /**
     * Reads the stored token at call time, so a token saved by fetchAuthToken's listener is picked
     * up by the next call.
     */
    private fun fetchProfile(callback: ((success: Boolean) -> Unit)? = null) {
        val token = loadAuthToken()
        AppLogger.log("$TAG getProfile")
        AndroidNetworking.get(buildHostDeviceUrl())
            .addHeaders("Authorization", "Bearer $token")
            .setTag(buildHostDeviceUrl())
            .setPriority(Priority.HIGH)
            .build()
            .getAsParsed(TypeToken.get(WAProfile::class.java), ProfileListener(callback))
    }

    /**
     * The socket is disconnected right after the request is queued, without waiting for the logout
     * response.
     */
    fun logout(callback: ((success: Boolean) -> Unit)? = null) {
        val token = loadAuthToken()
        AppLogger.log("$TAG logout")
        AndroidNetworking.post(buildLogoutUrl())
            .addHeaders("Authorization", "Bearer $token")
            .setTag(buildLogoutUrl())
            .setPriority(Priority.HIGH)
            .build()
            .getAsParsed(TypeToken.get(WAResponse::class.java), LogoutListener(callback))
        wsClient?.disconnect()
    }

    /**
     * On success the socket is rebuilt only when it is missing or disconnected, and the device
     * gets command 5. On failure it gets command 6.
     */
    fun checkLoginStatus() {
        AppLogger.log("$TAG checkLoginStatus ${wsClient?.isConnected()}")
        fetchProfile {
            if (it) {
                if (null == wsClient || wsClient?.isConnected() == false) {
                    initWsClient()
                }
                AppLogger.log("$TAG checkLoginStatus 已登")
                sendLoginSuccessToDevice()
            } else {
                AppLogger.log("$TAG checkLoginStatus 未登录")
                notifyLoginFailed()
            }
        }
    }

    /**
     * Cancelling first keeps at most one login check tracked in loginCheckJob. A true result sends
     * command 4 to the device, and a false result, or one that comes after a cancel, sends nothing.
     */
    fun startPollingLoginStatus() {
        cancelLoginStatusPolling()
        loginCheckJob = CoroutineScope(Dispatchers.IO).launch {
            val result = checkLoginStatusBlock()
            AppLogger.log("$TAG checkLoginStatusConnect -> login:$result")
            if (result && isActive) {
                sendLoggingToDevice()
            }
        }
    }

    fun cancelLoginStatusPolling() {
        loginCheckJob?.cancel()
        loginCheckJob = null
    }

    /**
     * Returns the urlCode only when the response state is "CONNECTED". Any other state, a null
     * response or an error leaves the result empty.
     */
    private fun getLoginQrCodeBlocking(): String {
        var qrRaw = ""
        runBlocking {
            val authToken = loadAuthToken()
            AppLogger.log("$TAG getLoginQrCodeBlocking")
            withContext(Dispatchers.IO) {
                AndroidNetworking.post(buildStartSessionUrl())
                    .addHeaders("Authorization", "Bearer $authToken")
                    .setTag(buildStartSessionUrl())
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsParsedAndWait(
                        TypeToken.get(WAQrCode::class.java),
                        object : ParsedRequestListener<WAQrCode?> {
                            override fun onResponse(response: WAQrCode?) {
                                AppLogger.log("$TAG fetchLoginQrCode onResponse -> $response")
                                if (null != response && response.state == "CONNECTED") {
                                    qrRaw = response.urlCode
                                } else {
                                    qrRaw = ""
                                }
                            }

                            override fun onError(anError: ANError) {
                                AppLogger.log("$TAG fetchLoginQrCode onError -> ${anError.errorDetail}")
                                qrRaw = ""
                            }
                        })
            }
        }
        return qrRaw
    }

    /**
     * Cancels any previous QR job so only the latest request, if not cancelled, delivers to its
     * callback. The callback runs on the IO dispatcher, not the main thread.
     */
    fun startPollingLoginQrCode(callback: ((code: String) -> Unit)? = null) {
        cancelQrPolling()
        qrPollingJob = CoroutineScope(Dispatchers.IO).launch {
            val qrcodeContent = getLoginQrCodeBlocking()
            AppLogger.log("$TAG fetchLoginQrCodeConnect -> qrcodeContent:$qrcodeContent")
            if (isActive) callback?.invoke(qrcodeContent)
        }
    }

    fun cancelQrPolling() {
        qrPollingJob?.cancel()
        qrPollingJob = null
    }

    /**
     * On success it caches the profile result as JSON under the WAUserInfo class name, the same
     * key getUserInfo reads.
     */
    private fun checkLoginStatusBlock(): Boolean {
        val authToken = loadAuthToken()
        AppLogger.log("$TAG checkLoginStatusBlock")
        var isLogin = false
        runBlocking {
            withContext(Dispatchers.IO) {
                AndroidNetworking.get(buildHostDeviceUrl())
                    .addHeaders("Authorization", "Bearer $authToken")
                    .setTag(buildHostDeviceUrl())
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsParsedAndWait(
                        TypeToken.get(WAProfile::class.java),
                        object : ParsedRequestListener<WAProfile?> {
                            override fun onResponse(response: WAProfile?) {
                                AppLogger.log("$TAG checkLoginStatusBlock onResponse -> $response")
                                if (null != response && response.success) {
                                    response.result?.let {
                                        AppStorage.userSp().put(WAUserInfo::class.java.name, Gson().toJson(it))
                                    }
                                    isLogin = true
                                }
                            }

                            override fun onError(anError: ANError) {
                                AppLogger.log("$TAG checkLoginStatusBlock onError -> ${anError.errorDetail}")
                                isLogin = false
                            }
                        })
            }
        }
        return isLogin
    }

    /**
     * The token is stored per BLE address, so switching devices switches tokens.
     */
    fun saveAuthToken(token: String) {
        AppStorage.sp().put("WA_AUTH_TOKEN_${BleCache.mBleAddress}", token)
    }

    /**
     * Reports only whether the socket is connected right now, not whether the server still holds a
     * valid login.
     */
    fun isLoggedIn(): Boolean {
        return wsClient?.isConnected() ?: false
    }

    private fun loadSessionId(): String {
        return AppStorage.sp().getString("WA_SESSION_${BleCache.mBleAddress}")
    }

    fun loadAuthToken(): String {
        return AppStorage.sp().getString("WA_AUTH_TOKEN_${BleCache.mBleAddress}")
    }

    /**
     * Reads back the JSON cached by checkLoginStatusBlock; it returns null when nothing parsable
     * is stored.
     */
    fun getUserInfo(): WAUserInfo? {
        val json = AppStorage.userSp().getString(WAUserInfo::class.java.name)
        return Gson().fromJson(json, WAUserInfo::class.java)
    }

    /**
     * Sends the QR data to the device as chat-app command 1, which has the same number the device
     * uses to request a login.
     */
    fun sendLoginQrCodeToDevice(data: String) {
        AppLogger.log("$TAG sendLoginQrcodeToDevice -> $data")
        BleConnector.sendObject(
            BleKey.CHAT_APP, BleKeyFlag.UPDATE, BleChatApp(
                6,
                1,
                null, null, data
            )
        )
    }

    /**
     * Sends command 5 with the cached phone number and push name, falling back to empty strings
     * when no profile is cached.
     */
    fun sendLoginSuccessToDevice() {
        val profile = getUserInfo()
        AppLogger.log("$TAG sendLoginSuccessToDevice")
        BleConnector.sendObject(
            BleKey.CHAT_APP, BleKeyFlag.UPDATE, BleChatApp(
                6,
                5,
                profile?.phoneNumber ?: "", profile?.pushname ?: ""
            )
        )
    }

    /**
     * Command 6, sent with no further fields.
     */
    fun notifyLoginFailed() {
        AppLogger.log("$TAG sendLoginFailedToDevice")
        BleConnector.sendObject(
            BleKey.CHAT_APP, BleKeyFlag.UPDATE,
            BleChatApp(
                6,
                6
            )
        )
    }

    /**
     * Command 4, sent when the login check succeeds.
     */
    fun sendLoggingToDevice() {
        AppLogger.log("$TAG sendLoggingToDevice")
        BleConnector.sendObject(
            BleKey.CHAT_APP, BleKeyFlag.UPDATE,
            BleChatApp(
                6,
                4
            )
        )
    }

    /**
     * Every message is sent with chat type 6 and message type 0, matching the only type that
     * onChatMessageUpdate forwards from the device.
     */
    fun sendTextMessageToDevice(
        isGroup: Int,
        fromUserId: String,
        fromUserName: String,
        toUserId: String,
        toUserName: String,
        content: String,
        timestamp: Long
    ) {
        AppLogger.log("$TAG sendTextMessageToDevice -> $isGroup, f:$fromUserId, f:$fromUserName, t:$toUserId, t:$toUserName, $content")
        BleConnector.sendObject(
            BleKey.CHAT_MESSAGE, BleKeyFlag.UPDATE,
            BleChatMessage(
                6, 0, isGroup,
                fromUserId, fromUserName, toUserId, toUserName,
                timestamp, content
            )
        )
    }

    /**
     * Differs from sendVoiceTextToDevice only in the second BleVoice argument, 1 instead of 0.
     * When no content is given, it sends the request_error string.
     */
    internal fun sendAudioTextToDevice(
        content: String = Utils.getApp().getString(R.string.request_error)
    ) {
        val voice = BleVoice(0, 1, 0, System.currentTimeMillis(), content)
        BleConnector.sendObject(BleKey.AUDIO_TEXT, BleKeyFlag.UPDATE, voice)
    }

    fun sendVoiceTextToDevice(content: String) {
        val voice = BleVoice(0, 0, 0, System.currentTimeMillis(), content)
        BleConnector.sendObject(BleKey.AUDIO_TEXT, BleKeyFlag.UPDATE, voice)
    }

    /**
     * Any existing client is disconnected and dropped before a new one is built, so only one
     * socket is ever live.
     */
    fun initWsClient() {
        AppLogger.log("$TAG initWsManager")
        wsClient?.let {
            it.disconnect()
            wsClient = null
        }
        wsClient = WsClient.Builder(app)
            .url(buildSocketUrl())
            .options(IO.Options().apply {
                path = "/whatsapp/socket.io"
                reconnectionDelay = 10000
                reconnectionDelayMax = 20000
                forceNew = true
            })
            .listener(socketListener)
            .build().apply { connect() }
    }

    /**
     * JSONObject escapes the content, so quotes or newlines in the message cannot break the
     * request body.
     */
    fun sendTextMessage(toUserName: String, content: String) {
        val token = loadAuthToken()
        val json = JSONObject()
            .put("phone", toUserName)
            .put("isGroup", false)
            .put("isNewsletter", false)
            .put("isLid", false)
            .put("message", content)
            .toString()
        AppLogger.log("$TAG sendTextMessage -> $toUserName, $content, $json")
        // The log line above is written even when the recipient is empty; only the network call is
        // skipped.
        if (TextUtils.isEmpty(toUserName)) return
        AndroidNetworking.post(buildSendMessageUrl())
            .setContentType("application/json")
            .addHeaders("Authorization", "Bearer $token")
            .addByteBody(json.toByteArray())
            .setTag(buildSendMessageUrl())
            .setPriority(Priority.HIGH)
            .build()
            .getAsParsed(TypeToken.get(WAResponse::class.java), SendTextListener())
    }

    /**
     * Sends the whole Ogg file as a base64 data URI in one JSON body. A copy of that body is
     * written to jsonFile before the upload.
     */
    fun sendVoice(toUser: String, opusFile: File) {
        val token = loadAuthToken()
        AppLogger.log("$TAG sendVoice -> $sendingVoice, $toUser, $opusFile")
        // A missing file, or an upload already in flight, leaves the request unsent and
        // sendingVoice unchanged.
        if (sendingVoice || !FileUtils.isFileExists(opusFile)) {
            AppLogger.log("$TAG sendVoice -> sending, please wait")
            return
        }
        sendingVoice = true
        //File → bytes / base64
        val opusBytes = FileIOUtils.readFile2BytesByChannel(opusFile)
        // NO_WRAP keeps the base64 on one line, because the default line breaks would put raw
        // newlines inside the JSON string literal.
        val base64Ogg = Base64.encodeToString(opusBytes, Base64.NO_WRAP)
        val json = "{\"phone\": \"$toUser\",\"isGroup\": false,\"base64Ptt\": \"data:audio/ogg;base64,$base64Ogg\"}"
        FileIOUtils.writeFileFromString(jsonFile, json)
        AndroidNetworking.post(buildSendVoiceUrl())
            .setContentType("application/json")
            .addHeaders("Authorization", "Bearer $token")
            .addByteBody(json.toByteArray())
            .setTag(buildSendVoiceUrl())
            .setPriority(Priority.HIGH)
            .build()
            .getAsParsed(TypeToken.get(WAResponse::class.java), SendVoiceListener())
    }

    /**
     * Guarded by realTimeRunning, so repeated calls while it is true never start a second task.
     */
    fun startRealTime() {
        if (realTimeRunning) return
        AppLogger.log("$TAG -> startRealTime")
        ThreadUtils.executeByIo(RealTimeTask())
    }

    internal fun schedulePipeFlush() {
        val timer = Timer()
        // The first run is 500 ms after scheduling, and it repeats every 500 ms on the timer's own
        // thread; the task gets the timer so it can reach it.
        timer.schedule(PipePollTask(timer), 500, 500)
    }

    /**
     * Write failures, including on a closed pipe, are printed and swallowed. A null pipe makes
     * this a no-op.
     */
    fun writePipeOutput(data: ByteArray) {
        try {
            pipedOutput?.write(data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The finally block resets every real-time reference and the running flag even when closing
     * throws, so startRealTime can start again afterwards.
     */
    fun closeStreams() {
        try {
            pipedInput?.close()
            pipedOutput?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            pipedInput = null
            pipedOutput = null
            speechRunner = null
            realTimeRunning = false
        }
    }

}
