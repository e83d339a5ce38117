/*
 * Stand-in for bestmafen baseble's BleReadable (not served by any registry): an entity decoded
 * from the bytes the watch sent, read in order from mBytes. Reads past the end give 0 (or fewer
 * bytes), so a TLV list may end without its closing 0 type.
 */
package com.bestmafen.baseble.data

abstract class BleReadable : BleWritable() {
    var mBytes: ByteArray? = null
    private var mPosition = 0

    /** Starts reading mBytes from the beginning; subclasses read their fields after calling it. */
    open fun decode() {
        mPosition = 0
    }

    fun readUInt8(): Int {
        val bytes = mBytes ?: return 0
        return if (mPosition < bytes.size) bytes[mPosition++].toInt() and 0xFF else 0
    }

    fun readBytes(length: Int): ByteArray {
        val bytes = mBytes ?: return ByteArray(0)
        val end = minOf(bytes.size, mPosition + length)
        val out = bytes.copyOfRange(minOf(mPosition, end), end)
        mPosition = end
        return out
    }
}
