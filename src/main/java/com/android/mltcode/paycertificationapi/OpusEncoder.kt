/*
 * Writes Opus packets, already encoded, into an Ogg Opus file (RFC 7845): the OpusHead and
 * OpusTags pages, then one page per packet, the last one marked as the end of the stream.
 */
package com.android.mltcode.paycertificationapi

import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * start opens the file and writes the two header pages. write holds each packet back by one call,
 * so that stop can write the last one with the end-of-stream flag. sequence and granule are shared
 * across all pages, and start resets them. Calls must run in the order start, any number of
 * writes, then stop.
 */
class OpusEncoder(private val path: String) {
    private var out: FileOutputStream? = null
    /**
     * The same path always gives the same stream serial number.
     */
    private val serial = path.hashCode()
    private var sequence = 0
    private var granule = 0L
    private var pending: ByteArray? = null

    fun start(channels: Int = 1, sampleRate: Int = 16000) {
        out = FileOutputStream(File(path))
        sequence = 0
        granule = 0
        pending = null
        // 19 bytes: 8 magic, version, channels, pre-skip (2), sample rate (4), gain 0 (2), mapping
        // family 0.
        val head = ByteBuffer.allocate(19).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("OpusHead".toByteArray()); put(1); put(channels.toByte())
            putShort(PRE_SKIP.toShort()); putInt(sampleRate); putShort(0); put(0)
        }
        writePage(head.array(), 0, FLAG_BOS)
        val vendor = "smartv3".toByteArray()
        // 16 bytes: 8 magic, the vendor length and a zero comment count, plus the vendor string.
        val tags = ByteBuffer.allocate(16 + vendor.size).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("OpusTags".toByteArray()); putInt(vendor.size); put(vendor); putInt(0)
        }
        writePage(tags.array(), 0, 0)
    }

    /** One 20 ms Opus packet. */
    fun write(packet: ByteArray) {
        // Each page carries the granule count at the end of its packet. The first write only
        // stores p1. The second writes p1 at 960 and stores p2. stop then writes p2 at 1920.
        pending?.let { writePage(it, granule, 0) }
        granule += SAMPLES_PER_PACKET
        pending = packet
    }

    fun stop() {
        pending?.let { writePage(it, granule, FLAG_EOS) }
        pending = null
        out?.close()
        out = null
    }

    private fun writePage(data: ByteArray, granulePosition: Long, flags: Int) {
        // Ogg lacing: 300 bytes gives two segments of 255 and 45. Exactly 255 bytes also gives
        // two, and the trailing 0 marks the end of the packet.
        val segments = data.size / 255 + 1
        val page = ByteBuffer.allocate(27 + segments + data.size).order(ByteOrder.LITTLE_ENDIAN)
        page.apply {
            put("OggS".toByteArray()); put(0); put(flags.toByte()); putLong(granulePosition)
            putInt(serial); putInt(sequence++); putInt(0); put(segments.toByte())
            repeat(segments - 1) { put(255.toByte()) }
            put((data.size % 255).toByte())
            put(data)
        }
        val bytes = page.array()
        // The CRC is computed with the checksum field still zero from the put above, then written
        // at byte 22.
        ByteBuffer.wrap(bytes, 22, 4).order(ByteOrder.LITTLE_ENDIAN).putInt(crc(bytes))
        out?.write(bytes)
    }

    companion object {
        private const val FLAG_BOS = 2
        private const val FLAG_EOS = 4
        private const val PRE_SKIP = 312
        /** 20 ms at Ogg Opus's 48 kHz granule rate. */
        private const val SAMPLES_PER_PACKET = 960

        /**
         * Lookup table for an MSB-first CRC: each index is shifted through 8 rounds of the
         * polynomial.
         */
        private val CRC_TABLE = IntArray(256) { i ->
            var r = i shl 24
            repeat(8) {
                r = if (r and 0x80000000.toInt() != 0) (r shl 1) xor 0x04C11DB7 else r shl 1
            }
            r
        }

        /** Ogg's CRC-32 (polynomial 0x04C11DB7, no reflection, starting at 0). */
        fun crc(bytes: ByteArray): Int {
            var crc = 0
            for (b in bytes) {
                crc = (crc shl 8) xor CRC_TABLE[((crc ushr 24) xor (b.toInt() and 0xFF)) and 0xFF]
            }
            return crc
        }
    }
}
