/*
 * Text the app sends back for the watch's voice: mType, mMode (0 transcript, 1 error text),
 * mStatus, time (ms) and the text.
 */
package com.valrevia.smable3.entity

import com.bestmafen.baseble.data.BleWritable

data class BleVoice(
    var mType: Int = 0,
    var mMode: Int = 0,
    var mStatus: Int = 0,
    var mTime: Long = 0,
    var mContent: String = ""
) : BleWritable()
