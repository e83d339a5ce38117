/*
 * Stand-in for the voice AI server (an outside server), run on this machine. It speaks the
 * WebSocket exchange the app implies: it answers hello with a session, takes listen start/stop and
 * the Opus audio in between, answers a stop with a transcript (what it heard: the decoded audio's
 * length) and a typed question (listen detect) with that text, and speaks every answer back as
 * tts messages around Opus audio. Only a token the backend issued opens a session. Point
 * Api.AI_SERVER_URL at url().
 */
package com.telnevio.smartv3.standin

import io.github.jaredmdobson.concentus.OpusApplication
import io.github.jaredmdobson.concentus.OpusDecoder
import io.github.jaredmdobson.concentus.OpusEncoder
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.Headers
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.ByteString
import okio.ByteString.Companion.toByteString
import org.json.JSONObject

class AiVoiceServer(private val isToken: (String) -> Boolean) {
    private val server = MockWebServer()

    /** Text messages received, in order. */
    val received: MutableList<JSONObject> = CopyOnWriteArrayList()

    /** Headers of each session's upgrade request. */
    val sessionHeaders: MutableList<Headers> = CopyOnWriteArrayList()

    /** Opus frames received, and whether a session was closed. */
    @Volatile
    var audioFrames = 0
    @Volatile
    var closed = false

    /** How long the server takes to answer hello, and how many hellos it answered. */
    var helloDelayMs = 0L
    @Volatile
    var hellosAnswered = 0

    fun url(): String = server.url("/xiaozhi/v1/").toString().replaceFirst("http", "ws")

    fun start(): AiVoiceServer {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val token = request.getHeader("Authorization")?.removePrefix("Bearer ") ?: ""
                if (!isToken(token)) return MockResponse().setResponseCode(401)
                sessionHeaders.add(request.headers)
                return MockResponse().withWebSocketUpgrade(Session())
            }
        }
        server.start()
        return this
    }

    /** Stops serving; a client still holding a connection does not hold the caller up. */
    fun shutdown() {
        runCatching { server.shutdown() }
    }

    private inner class Session : WebSocketListener() {
        private val sessionId = UUID.randomUUID().toString()
        private val decoder = OpusDecoder(SAMPLE_RATE, 1)
        private var heardSamples = 0

        private fun WebSocket.reply(vararg fields: Pair<String, Any>) {
            val message = JSONObject().put("session_id", sessionId)
            fields.forEach { message.put(it.first, it.second) }
            send(message.toString())
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val message = JSONObject(text)
            received.add(message)
            when (message.optString("type")) {
                "hello" -> {
                    Thread.sleep(helloDelayMs)
                    webSocket.reply("type" to "hello", "transport" to "websocket")
                    hellosAnswered++
                }
                "listen" -> when (message.optString("state")) {
                    "start" -> heardSamples = 0
                    "stop" ->
                        answer(webSocket, "${heardSamples * 1000L / SAMPLE_RATE} ms of speech")
                    "detect" -> answer(webSocket, message.optString("text") +
                        message.optString("imgUrl").let { if (it.isEmpty()) "" else " ($it)" })
                    "abort" -> webSocket.reply("type" to "tts", "state" to "stop")
                }
                "abort" -> webSocket.reply("type" to "tts", "state" to "stop")
            }
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            audioFrames++
            val pcm = ShortArray(MAX_FRAME)
            heardSamples +=
                decoder.decode(bytes.toByteArray(), 0, bytes.size, pcm, 0, MAX_FRAME, false)
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            closed = true
            webSocket.close(code, reason)
        }

        override fun onOpen(webSocket: WebSocket, response: Response) {
            closed = false
        }

        /** Transcript, then the spoken answer: tts start, the sentence, its audio, tts stop. */
        private fun answer(webSocket: WebSocket, heard: String) {
            webSocket.reply("type" to "stt", "text" to heard)
            val sentence = "You said: $heard"
            webSocket.reply("type" to "llm", "text" to sentence)
            webSocket.reply("type" to "tts", "state" to "start")
            webSocket.reply("type" to "tts", "state" to "sentence_start", "text" to sentence)
            speak().forEach { webSocket.send(it.toByteString()) }
            webSocket.reply("type" to "tts", "state" to "stop")
        }

        /** 300 ms of a 440 Hz tone as 20 ms Opus packets. */
        private fun speak(): List<ByteArray> {
            val encoder = OpusEncoder(SAMPLE_RATE, 1, OpusApplication.OPUS_APPLICATION_VOIP)
            return (0 until 15).map { frame ->
                val pcm = ShortArray(FRAME) { i ->
                    val t = (frame * FRAME + i).toDouble() / SAMPLE_RATE
                    (8000 * Math.sin(2 * Math.PI * 440 * t)).toInt().toShort()
                }
                val out = ByteArray(1275)
                out.copyOf(encoder.encode(pcm, 0, FRAME, out, 0, out.size))
            }
        }
    }

    companion object {
        const val SAMPLE_RATE = 16000
        const val FRAME = 320
        const val MAX_FRAME = 1920
    }
}
