/*
 * The gateway's answer for a session's QR: with state CONNECTED, urlCode is the QR to scan.
 */
package com.telnevio.smartv3.biz.wa.data

data class WAQrCode(val state: String? = null, val urlCode: String = "")
