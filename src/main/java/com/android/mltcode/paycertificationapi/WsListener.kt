/*
 * What a WsManager reports about its WebSocket; every method does nothing by default.
 */
package com.android.mltcode.paycertificationapi

import okhttp3.Response
import okio.ByteString

abstract class WsListener {
    open fun onOpen(response: Response) {}

    /** The link dropped and is being dialled again. */
    open fun onReconnect() {}

    open fun onMessage(text: String) {}

    open fun onMessage(bytes: ByteString) {}

    open fun onClosing(code: Int, reason: String) {}

    open fun onClosed(code: Int, reason: String) {}

    open fun onFailure(throwable: Throwable, response: Response?) {}
}
