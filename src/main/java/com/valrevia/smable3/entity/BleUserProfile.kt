/*
 * The wearer: unit (1 imperial), gender (1 male), age, height cm and weight kg.
 */
package com.valrevia.smable3.entity

import com.bestmafen.baseble.data.BleWritable

data class BleUserProfile(
    var mUnit: Int = 0,
    var mGender: Int = 0,
    var mAge: Int = 0,
    var mHeight: Float = 0f,
    var mWeight: Float = 0f
) : BleWritable()
