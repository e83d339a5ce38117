/*
 * What a single, double and long press on the watch does.
 */
package com.valrevia.smable3.entity

import com.bestmafen.baseble.data.BleWritable

data class BleTouchSettings(
    var mSingle: Int = 0,
    var mDouble: Int = 0,
    var mLong: Int = 0
) : BleWritable()
