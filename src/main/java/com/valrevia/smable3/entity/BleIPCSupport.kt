/*
 * What the watch's IPC (camera) module supports, as a bit mask.
 */
package com.valrevia.smable3.entity

import com.bestmafen.baseble.data.BleReadable

data class BleIPCSupport(
    var mSupport: Int = 0
) : BleReadable() {

    override fun decode() {
        super.decode()
        mSupport = readUInt8()
    }
}
