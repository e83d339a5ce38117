/*
 * A blood oxygen value (percent) the watch measured at mTime (ms).
 */
package com.valrevia.smable3.entity

import com.bestmafen.baseble.data.BleReadable

data class BleBloodOxygen(
    var mTime: Long = 0,
    var mValue: Int = 0
) : BleReadable()
