/*
 * One WebSocket to a server over OkHttp: connects with the given headers, sends text and bytes,
 * hands what arrives to its listeners, and, when asked to, dials again after the link fails.
 */
package com.android.mltcode.paycertificationapi

import android.content.Context
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

/**
 * Built only through Builder; each setting is read once here, so later Builder setter calls do not
 * reach this manager.
 */
class WsManager private constructor(builder: Builder) {
    /**
     * Without a client from the builder, each manager makes its own OkHttpClient with default
     * settings.
     */
    private val client = builder.client ?: OkHttpClient()
    private val url = builder.url
    private val headers = builder.headers
    private val reconnect = builder.reconnect
    /**
     * Copy-on-write, so listeners can be added or removed while an OkHttp callback thread is
     * iterating them; addIfAbsent keeps each listener once.
     */
    private val listeners = CopyOnWriteArrayList<WsListener>()
    private var webSocket: WebSocket? = null
    /**
     * Set on open and cleared on close, failure or close(); volatile because OkHttp callback
     * threads write it while isConnected() may read from any thread.
     */
    @Volatile
    private var connected = false
    /**
     * True from close() until the next connect(); it stops a scheduled redial.
     */
    @Volatile
    private var closed = false
    /**
     * A daemon timer, made only when the first redial is scheduled, so it never keeps the process
     * alive.
     */
    private val reconnectTimer by lazy { Timer("WsManager-reconnect", true) }

    class Builder(val context: Context) {
        internal var client: OkHttpClient? = null
        internal var url: String = ""
        internal var headers: Map<String, String> = emptyMap()
        internal var reconnect = false
        internal var heartbeat = false
        internal var debug = false

        fun client(client: OkHttpClient) = apply { this.client = client }
        fun url(url: String) = apply { this.url = url }
        fun headers(headers: Map<String, String>) = apply { this.headers = headers }
        fun reconnect(reconnect: Boolean) = apply { this.reconnect = reconnect }
        fun setHeartbeat(heartbeat: Boolean) = apply { this.heartbeat = heartbeat }
        fun setDebug(debug: Boolean) = apply { this.debug = debug }
        fun build() = WsManager(this)
    }

    fun addListener(listener: WsListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: WsListener) {
        listeners.remove(listener)
    }

    fun isConnected() = connected

    /**
     * Clears closed so a manager closed earlier can dial again; every header given to the builder
     * is added to the upgrade request.
     */
    fun connect() {
        closed = false
        val request = Request.Builder().url(url)
            .apply { headers.forEach { (k, v) -> header(k, v) } }
            .build()
        webSocket = client.newWebSocket(request, socketListener)
    }

    /**
     * False when there is no socket yet or after close(); otherwise OkHttp's answer, which is
     * false once the socket is closing or its outgoing queue is full.
     */
    fun sendText(text: String): Boolean = webSocket?.send(text) ?: false

    fun sendBytes(bytes: ByteString): Boolean = webSocket?.send(bytes) ?: false

    /**
     * Marks the manager closed before closing the socket so a failure during shutdown schedules no
     * redial; 1000 is the normal-closure code.
     */
    fun close() {
        closed = true
        connected = false
        webSocket?.close(1000, "close")
        webSocket = null
    }

    private val socketListener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            connected = true
            listeners.forEach { it.onOpen(response) }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            listeners.forEach { it.onMessage(text) }
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            listeners.forEach { it.onMessage(bytes) }
        }

        // Answers the peer's close with the same code and reason, completing the closing handshake
        // so onClosed follows.
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            listeners.forEach { it.onClosing(code, reason) }
            webSocket.close(code, reason)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            connected = false
            listeners.forEach { it.onClosed(code, reason) }
        }

        // Only a failure redials, and only with reconnect on and no close() since; the task checks
        // closed again after the wait because close() may come in between. Example: the link drops
        // at t, listeners hear onFailure at t, then onReconnect and a new connect() at t plus 2 s;
        // if that fails too, the cycle repeats.
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            connected = false
            listeners.forEach { it.onFailure(t, response) }
            if (reconnect && !closed) {
                reconnectTimer.schedule(object : TimerTask() {
                    override fun run() {
                        if (closed) return
                        listeners.forEach { it.onReconnect() }
                        connect()
                    }
                }, RECONNECT_DELAY_MS)
            }
        }
    }

    companion object {
        const val RECONNECT_DELAY_MS = 2000L
    }
}
