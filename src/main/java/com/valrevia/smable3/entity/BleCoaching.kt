/*
 * A coaching plan on the watch.
 */
package com.valrevia.smable3.entity

import com.bestmafen.baseble.data.BleWritable

data class BleCoaching(
    var mId: Int = 0,
    var mTitle: String = ""
) : BleWritable()
