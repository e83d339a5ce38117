/*
 * Last night's sleep in minutes: light, deep and total.
 */
package com.valrevia.smable3.entity

import com.bestmafen.baseble.data.BleWritable

data class BleSleepQuality(
    var mLight: Int = 0,
    var mDeep: Int = 0,
    var mTotal: Int = 0
) : BleWritable()
