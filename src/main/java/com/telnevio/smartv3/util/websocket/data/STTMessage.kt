/*
 * A speech-to-text message of the translation WebSocket: the recognised text of one request, its
 * translation and how long the speech lasted (seconds).
 */
package com.telnevio.smartv3.util.websocket.data

data class STTMessage(
    val sessionId: String,
    val request_id: String,
    val text: String,
    val translation: String? = null,
    val duration: Float = 0f
)
