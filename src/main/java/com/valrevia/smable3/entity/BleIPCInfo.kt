/*
 * Decodes a type-length-value payload, handing each known entry's bytes to a fresh sub-record that
 * decodes them itself.
 */
package com.valrevia.smable3.entity

import com.bestmafen.baseble.data.BleReadable

data class BleIPCInfo(
    var mIPCICInfo: BleIPCICInfo = BleIPCICInfo(),
    var mIPCSupport: BleIPCSupport = BleIPCSupport(),
) : BleReadable() {

    companion object {
        const val TYPE_IPC_IC_INFO = 1
        const val TYPE_SUPPORT = 2
    }

    override fun decode() {
        super.decode()

        // type-length-value entries, read until a type of 0
        var type = readUInt8().toInt()
        // The type check comes after the body, so the first entry is always consumed, whatever its
        // type.
        do {
            val length = readUInt8().toInt()
            when (type) {
                TYPE_IPC_IC_INFO -> {
                    // A repeated type replaces the earlier record, so the last entry wins.
                    mIPCICInfo = BleIPCICInfo().apply {
                        mBytes = this@BleIPCInfo.readBytes(length)
                        decode()
                    }
                }
                TYPE_SUPPORT -> {
                    mIPCSupport = BleIPCSupport().apply {
                        mBytes = this@BleIPCInfo.readBytes(length)
                        decode()
                    }
                }
                else -> {
                    // Unknown types still consume their length bytes, which keeps later entries
                    // aligned.
                    readBytes(length)
                }
            }
            type = readUInt8().toInt()
        } while (type > 0)
    }
}
