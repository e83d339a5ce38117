/*
 * Qibla direction: city, on, mode and when it started (seconds).
 */
package com.valrevia.smable3.entity

import com.bestmafen.baseble.data.BleWritable

data class BleQiblaSettings(
    var mCityId: Int = 0,
    var mEnabled: Int = 0,
    var mMode: Int = 0,
    var mStartTime: Int = 0
) : BleWritable()
