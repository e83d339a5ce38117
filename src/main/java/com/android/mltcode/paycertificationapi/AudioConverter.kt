/*
 * Turns raw PCM into a WAV file. The channel and encoding arguments are Android's AudioFormat
 * constants (CHANNEL_IN_MONO / CHANNEL_IN_STEREO, ENCODING_PCM_16BIT / ENCODING_PCM_8BIT).
 */
package com.android.mltcode.paycertificationapi

import android.media.AudioFormat
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Prefixes the PCM bytes of a file with the standard 44-byte RIFF/WAVE header and writes both to
 * the output path, reading the whole input into memory first. Any channel config other than stereo
 * counts as mono, and any encoding other than 8-bit as 16-bit.
 */
class AudioConverter(private val sampleRate: Int, channelConfig: Int, audioFormat: Int) {
    private val channels = if (channelConfig == AudioFormat.CHANNEL_IN_STEREO) 2 else 1
    private val bitsPerSample = if (audioFormat == AudioFormat.ENCODING_PCM_8BIT) 8 else 16

    fun convert(inPcmPath: String, outWavPath: String) {
        val pcm = File(inPcmPath).readBytes()
        // Bytes per second of audio: 16000 Hz, mono, 16-bit gives 16000 * 1 * 16 / 8 = 32000.
        val byteRate = sampleRate * channels * bitsPerSample / 8
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).apply {
            // The RIFF size counts everything after its own field: the 36 remaining header bytes
            // plus the data.
            put("RIFF".toByteArray()); putInt(36 + pcm.size); put("WAVE".toByteArray())
            // A 16-byte fmt chunk with format code 1, plain PCM.
            put("fmt ".toByteArray()); putInt(16); putShort(1); putShort(channels.toShort())
            // Block align is the bytes in one sample frame: stereo 16-bit gives 2 * 16 / 8 = 4.
            putInt(sampleRate); putInt(byteRate); putShort((channels * bitsPerSample / 8).toShort())
            putShort(bitsPerSample.toShort())
            put("data".toByteArray()); putInt(pcm.size)
        }
        File(outWavPath).outputStream().use {
            it.write(header.array())
            it.write(pcm)
        }
    }
}
