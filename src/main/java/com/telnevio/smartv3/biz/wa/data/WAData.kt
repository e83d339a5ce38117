/*
 * What the WhatsApp gateway sends back: a token, a session's QR, the logged-in account, plain
 * results and incoming messages.
 */
package com.telnevio.smartv3.biz.wa.data

data class WAToken(val status: String? = null, val session: String? = null, val token: String? = null)

/** state CONNECTED: urlCode is the QR to scan. */
data class WAQrCode(val state: String? = null, val urlCode: String = "")

data class WAUserInfo(val phoneNumber: String? = null, val pushname: String = "")

data class WAProfile(val success: Boolean = false, val result: WAUserInfo? = null)

data class WAResponse(val status: String? = null)

data class WASender(val pushname: String = "", val isMe: Boolean = false)

/** An incoming message: its kind (chat, image, ptt, video …), who sent it, when (t, seconds). */
data class WAMessage(
    val isGroupMsg: Boolean = false,
    val sender: WASender = WASender(),
    val from: String = "",
    val to: String = "",
    val type: String = "",
    val isGif: Boolean = false,
    val vcardFormattedName: String? = null,
    val content: String = "",
    val pollName: String? = null,
    val eventName: String? = null,
    val t: Long = 0
)
