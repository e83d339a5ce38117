/*
 * A live measurement: which metric is switched on (heart rate, blood oxygen, blood pressure,
 * stress, temperature) and its state (sent: 2 start, 1 stop; reported: 0 done, 1 failed).
 */
package com.valrevia.smable3.entity

import com.bestmafen.baseble.data.BleReadable

data class BleRealTimeMeasurement(
    var mHRSwitch: Int = 0,
    var mBOSwitch: Int = 0,
    var mBPSwitch: Int = 0,
    var mPressureSwitch: Int = 0,
    var mTemperature: Int = 0,
    var mState: Int = 0
) : BleReadable()
