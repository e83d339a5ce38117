/*
 * Heart rate warnings: high switch and limit, low switch and limit.
 */
package com.valrevia.smable3.entity

import com.bestmafen.baseble.data.BleWritable

data class BleHrWarningSettings(
    var mHighSwitch: Int = 0,
    var mHighValue: Int = 0,
    var mLowSwitch: Int = 0,
    var mLowValue: Int = 0
) : BleWritable()
