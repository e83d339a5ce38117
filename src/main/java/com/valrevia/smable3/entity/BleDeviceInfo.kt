/*
 * The bound watch's identity: name, address, platform, prototype, firmware flag, AGPS type, the
 * BleKey names it supports (mDataKeys) and its DeviceFeatures flags.
 */
package com.valrevia.smable3.entity

import com.bestmafen.baseble.data.BleReadable

data class BleDeviceInfo(
    var mBleName: String = "",
    var mBleAddress: String = "",
    var mPlatform: String = "",
    var mPrototype: String = "",
    var mFirmwareFlag: String = "",
    var mAGpsType: Int = 0,
    var mDataKeys: List<String> = emptyList(),
    var mFlags: Int = 0
) : BleReadable()
