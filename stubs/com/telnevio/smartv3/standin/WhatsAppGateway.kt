/*
 * Stand-in for the WhatsApp gateway (an outside server), run on this machine: the REST routes
 * the bridge calls (token, session with its login QR, host device, logout, send text, send voice)
 * and its socket.io channel, spoken over a WebSocket (Engine.IO 4), on which subscribers of a
 * session get that session's incoming messages. No WhatsApp is behind it: `scan` stands for the
 * user scanning the QR with the phone, `deliver` for a message arriving. Point Api.WA_HTTP_URL and
 * Api.WA_SOCKET_URL at httpUrl() and socketUrl().
 */
package com.telnevio.smartv3.standin

import android.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject

/** secureToken: the secret this gateway's operator set for issuing tokens. */
class WhatsAppGateway(private val secureToken: String) {
    private val server = MockWebServer()
    private val tokens = ConcurrentHashMap<String, String>()
    private val accounts = ConcurrentHashMap<String, Pair<String, String>>()
    private val subscribers = ConcurrentHashMap<String, MutableList<WebSocket>>()

    /** Sessions in the order they were started, and what was sent through each. */
    val sessions: MutableList<String> = CopyOnWriteArrayList()
    val sentTexts: MutableList<JSONObject> = CopyOnWriteArrayList()
    val sentVoices: MutableList<Pair<String, ByteArray>> = CopyOnWriteArrayList()
    val requests: MutableList<String> = CopyOnWriteArrayList()

    /** How late the gateway answers, in ms. */
    @Volatile var replyDelayMs = 0L

    fun httpUrl() = server.url("/").toString().trimEnd('/')

    fun socketUrl() = httpUrl().replaceFirst("http", "ws")

    /** The user scanned the session's QR: the session is logged in to the account. */
    fun scan(session: String, phoneNumber: String, pushname: String) {
        accounts[session] = phoneNumber to pushname
    }

    fun isLoggedIn(session: String) = accounts.containsKey(session)

    /** How many sockets subscribed to the session. */
    fun subscriberCount(session: String) = subscribers[session]?.size ?: 0

    /** A message arrived for the session: its subscribers get it as an event. */
    fun deliver(session: String, message: JSONObject) {
        val event = JSONArray().put("received-message").put(JSONObject().put("response", message))
        val packet = "42$event"
        subscribers[session]?.forEach { it.send(packet) }
    }

    fun start(): WhatsAppGateway {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                answer(request).setHeadersDelay(replyDelayMs, TimeUnit.MILLISECONDS)

            private fun answer(request: RecordedRequest): MockResponse {
                val path = request.requestUrl!!.encodedPath
                requests.add("${request.method} $path")
                if (path.startsWith("/whatsapp/socket.io")) {
                    return MockResponse().withWebSocketUpgrade(SocketSession())
                }
                val parts = path.removePrefix("/whatsapp/api/").split("/")
                val session = parts[0]
                if (parts.getOrNull(2) == "generate-token") return generateToken(session, parts[1])
                val token = tokens[session]
                if (token == null || request.getHeader("Authorization") != "Bearer $token") {
                    return MockResponse().setResponseCode(401)
                }
                return when (parts[1]) {
                    "start-session" -> json(
                        JSONObject().put("state", "CONNECTED")
                            .put("urlCode", "2@${UUID.randomUUID()},$session")
                    )
                    "host-device" -> hostDevice(session)
                    "logout-session" -> logout(session)
                    "send-message" -> {
                        sentTexts.add(JSONObject(request.body.readUtf8()))
                        json(status())
                    }
                    "send-voice-base64" -> sendVoice(JSONObject(request.body.readUtf8()))
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        server.start()
        return this
    }

    fun shutdown() {
        subscribers.values.flatten().forEach { it.close(1000, "shutdown") }
        runCatching { server.shutdown() }
    }

    private fun json(body: JSONObject) =
        MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString())

    private fun status() = JSONObject().put("status", "success")

    private fun generateToken(session: String, secret: String): MockResponse {
        if (secret != secureToken) return MockResponse().setResponseCode(401)
        val token = UUID.randomUUID().toString()
        tokens[session] = token
        sessions.add(session)
        return json(status().put("session", session).put("token", token))
    }

    private fun hostDevice(session: String): MockResponse {
        val account = accounts[session] ?: return json(JSONObject().put("success", false))
        val user = JSONObject().put("phoneNumber", account.first).put("pushname", account.second)
        return json(JSONObject().put("success", true).put("result", user))
    }

    private fun logout(session: String): MockResponse {
        accounts.remove(session)
        subscribers.remove(session)?.forEach { it.close(1000, "logout") }
        return json(status())
    }

    /** Takes a voice note given as an Ogg data URL. */
    private fun sendVoice(body: JSONObject): MockResponse {
        val dataUrl = body.optString("base64Ptt")
        val prefix = "data:audio/ogg;base64,"
        if (!dataUrl.startsWith(prefix)) return MockResponse().setResponseCode(400)
        val ogg = Base64.decode(dataUrl.removePrefix(prefix), Base64.DEFAULT)
        sentVoices.add(body.optString("phone") to ogg)
        return json(status())
    }

    /** One socket.io client: Engine.IO open, namespace connect, subscribe, ping. */
    private inner class SocketSession : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: okhttp3.Response) {
            val open = JSONObject().put("sid", UUID.randomUUID().toString())
                .put("upgrades", JSONArray()).put("pingInterval", 25000).put("pingTimeout", 20000).put("maxPayload", 1000000)
            webSocket.send("0$open")
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            when {
                text == "2" -> webSocket.send("3")
                text.startsWith("40") ->
                    webSocket.send("40" + JSONObject().put("sid", UUID.randomUUID().toString()))
                text.startsWith("42") -> {
                    val event = JSONArray(text.substring(2))
                    if (event.getString(0) == "subscribe") {
                        subscribers.getOrPut(event.getString(1)) { CopyOnWriteArrayList() }
                            .add(webSocket)
                    }
                }
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            subscribers.values.forEach { it.remove(webSocket) }
            webSocket.close(code, reason)
        }
    }
}
