/*
 * Timed blood oxygen measurement: when, and every how many minutes.
 */
package com.valrevia.smable3.entity

import com.bestmafen.baseble.data.BleWritable

data class BleBloodOxyGenSettings(
    var mBleTimeRange: BleTimeRange = BleTimeRange(),
    var mInterval: Int = 0
) : BleWritable()
