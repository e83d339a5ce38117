/*
 * A temperature (tenths of a degree Celsius) the watch measured at mTime (ms).
 */
package com.valrevia.smable3.entity

import com.bestmafen.baseble.data.BleReadable

data class BleTemperature(
    var mTime: Long = 0,
    var mTemperature: Int = 0
) : BleReadable()
