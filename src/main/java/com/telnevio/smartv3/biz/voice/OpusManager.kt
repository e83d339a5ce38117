/*
 * Decodes the watch's voice stream: packets of back-to-back 40-byte Opus frames (16 kHz mono,
 * 20 ms each) into PCM for a listener.
 */
package com.telnevio.smartv3.biz.voice

import com.smart.opus.OpusConstants
import com.smart.opus.SmartOpus

class OpusManager {
    /** Hears the PCM of each decoded frame. */
    fun interface DecodeListener {
        fun onDecoded(pcm: ByteArray)
    }

    private val opus = SmartOpus().apply {
        decoderInit(OpusConstants.SampleRate._16000(), OpusConstants.Channels.mono())
    }
    private var listener: DecodeListener? = null

    fun startDecodeStream(listener: DecodeListener) {
        this.listener = listener
    }

    fun writeAudioStream(opusData: ByteArray) {
        val current = listener ?: return
        for (frame in opusData.toList().chunked(FRAME_BYTES)) {
            opus.decode(frame.toByteArray(), OpusConstants.FrameSize.fromValue(MAX_FRAME_SAMPLES))
                ?.let { current.onDecoded(it) }
        }
    }

    fun stopDecodeStream() {
        listener = null
    }

    companion object {
        const val FRAME_BYTES = 40
        const val MAX_FRAME_SAMPLES = 1920
    }
}
