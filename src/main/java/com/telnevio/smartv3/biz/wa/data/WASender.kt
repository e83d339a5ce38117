/*
 * Who sent an incoming message.
 */
package com.telnevio.smartv3.biz.wa.data

data class WASender(val pushname: String = "", val isMe: Boolean = false)
