/*
 * A chunk of audio and when it was captured (ms).
 */
package com.telnevio.smartv3.biz.voice.ai

data class TimestampedAudioData(val data: ByteArray, val timestamp: Long)
