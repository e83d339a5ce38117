/*
 * Timed stress measurement: when, and every how many minutes.
 */
package com.valrevia.smable3.entity

import com.bestmafen.baseble.data.BleWritable

data class BlePressureTimingMeasurement(
    var mBleTimeRange: BleTimeRange = BleTimeRange(),
    var mInterval: Int = 0
) : BleWritable()
