/*
 * A blood pressure the watch measured at mTime (ms).
 */
package com.valrevia.smable3.entity

import com.bestmafen.baseble.data.BleReadable

data class BleBloodPressure(
    var mTime: Long = 0,
    var mSystolic: Int = 0,
    var mDiastolic: Int = 0
) : BleReadable()
