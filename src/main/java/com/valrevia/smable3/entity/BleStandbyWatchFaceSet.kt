/*
 * The standby watch face: on or off, its mode and when it shows.
 */
package com.valrevia.smable3.entity

import com.bestmafen.baseble.data.BleWritable

data class BleStandbyWatchFaceSet(
    var mEnabled: Int = 0,
    var mMode: Int = 0,
    var mBleTimeRange: BleTimeRange = BleTimeRange()
) : BleWritable()
