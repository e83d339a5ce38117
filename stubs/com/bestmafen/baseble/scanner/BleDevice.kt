/*
 * Stand-in for bestmafen baseble's scanner.BleDevice (not served by any registry): one device
 * found by a scan.
 */
package com.bestmafen.baseble.scanner

import android.bluetooth.BluetoothDevice

data class BleDevice(
    val mBluetoothDevice: BluetoothDevice?,
    val mRssi: Int,
    val mScanRecord: ByteArray?,
    val mName: String?,
    val mDeviceType: Int,
    val mAddress: String?
)
