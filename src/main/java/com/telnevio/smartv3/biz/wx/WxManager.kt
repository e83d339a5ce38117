/*
 * The WeChat bridge's shared state: message ids for chat messages sent to the watch, and whether
 * its server link is up (the phone's WeChat notifications are then not forwarded).
 */
package com.telnevio.smartv3.biz.wx

import java.util.concurrent.atomic.AtomicLong

object WxManager {
    private val msgId = AtomicLong()

    @Volatile
    var wsConnected = false

    fun nextMsgId(): Long = msgId.incrementAndGet()

    fun isWsConnected() = wsConnected
}
