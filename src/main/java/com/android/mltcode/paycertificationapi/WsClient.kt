/*
 * A socket.io connection to a server: connects over a WebSocket, emits events, and hands
 * connection changes and every incoming event to its listener.
 */
package com.android.mltcode.paycertificationapi

import android.app.Application
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.engineio.client.transports.WebSocket

/**
 * Instances come only from Builder, which supplies the url, the options and an optional listener.
 */
class WsClient private constructor(
    url: String,
    options: IO.Options,
    private val listener: Listener?
) {
    interface Listener {
        fun onConnected()
        fun onDisconnected()
        fun onConnectError(e: Exception)
        fun onEvent(event: String, vararg args: Any?)
    }

    /**
     * Each setter returns the builder so calls chain; anything not set keeps its default: an empty
     * url, fresh IO.Options and no listener.
     */
    class Builder(private val app: Application) {
        private var url = ""
        private var options = IO.Options()
        private var listener: Listener? = null

        fun url(url: String) = apply { this.url = url }
        fun options(options: IO.Options) = apply { this.options = options }
        fun listener(listener: Listener) = apply { this.listener = listener }
        fun build() = WsClient(url, options, listener)
    }

    /**
     * The socket is made when the client is built but connects only on connect(); the passed
     * options are changed in place to allow only the WebSocket transport, so no polling is tried
     * first.
     */
    private val socket: Socket =
        IO.socket(url, options.apply { transports = arrayOf(WebSocket.NAME) }).apply {
            on(Socket.EVENT_CONNECT) { listener?.onConnected() }
            on(Socket.EVENT_DISCONNECT) { listener?.onDisconnected() }
            // Passes the first argument on when it is an Exception, else wraps its string form,
            // which is "null" when no argument came.
            on(Socket.EVENT_CONNECT_ERROR) { args ->
                val error = args.firstOrNull()
                listener?.onConnectError(error as? Exception ?: Exception(error.toString()))
            }
            // Each incoming event arrives as its name followed by its values; the name is split
            // off so the listener gets the values alone.
            onAnyIncoming { args ->
                listener?.onEvent(args[0].toString(), *args.copyOfRange(1, args.size))
            }
        }

    fun connect() {
        socket.connect()
    }

    fun disconnect() {
        socket.disconnect()
    }

    fun isConnected() = socket.connected()

    fun emit(event: String, vararg args: Any) {
        socket.emit(event, *args)
    }
}
