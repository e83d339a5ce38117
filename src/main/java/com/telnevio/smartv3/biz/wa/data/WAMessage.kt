/*
 * An incoming message: its kind (chat, image, ptt, video …), who sent it, when (t, seconds).
 */
package com.telnevio.smartv3.biz.wa.data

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
