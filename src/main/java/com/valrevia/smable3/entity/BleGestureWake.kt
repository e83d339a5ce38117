/*
 * Raise-to-wake and when it is active.
 */
package com.valrevia.smable3.entity

import com.bestmafen.baseble.data.BleWritable

data class BleGestureWake(
    var mBleTimeRange: BleTimeRange = BleTimeRange()
) : BleWritable()
