/*
 * The language packs installed on the watch, and how many it can hold.
 */
package com.valrevia.smable3.entity

import com.bestmafen.baseble.data.BleReadable

data class BleDeviceLanguages2(
    var mSize: Int = 0,
    var mList: List<BleDeviceLanguage> = emptyList()
) : BleReadable()

/** One installed language pack, by language code. */
data class BleDeviceLanguage(
    var mCode: Int = 0
)
