/*
 * Do not disturb: on, and the time range.
 */
package com.valrevia.smable3.entity

import com.bestmafen.baseble.data.BleWritable

data class BleNoDisturbSettings(
    var mEnabled: Int = 0,
    var mBleTimeRange: BleTimeRange = BleTimeRange()
) : BleWritable()
