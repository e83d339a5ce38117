/*
 * Discovers classic Bluetooth devices and opens a single RFCOMM socket to one chosen device.
 * startReceiving registers a broadcast receiver that turns found devices into BleDevice values.
 * startScan adds the already bonded devices, and all of these go into one shared flow that callers
 * collect through scanFlow. connect runs on the IO dispatcher, starts bonding when the device is
 * not yet bonded, closes any earlier socket and stores the new one in the shared field that
 * disconnect closes. startReceiving must be called before startScan, or discovery results never
 * reach the flow.
 */
package com.telnevio.smartv3.util

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import androidx.annotation.RequiresPermission
import com.android.mltcode.paycertificationapi.AppLogger
import com.bestmafen.baseble.scanner.BleDevice
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object ClassicBluetoothUtil {

    private val tag = "ClassicScanner"

    /**
     * Fetched once when the object is first used, and shared by scanning, bond checks and socket
     * creation.
     */
    private val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()

    /**
     * There is no replay, so collectors only see devices emitted after they subscribe. tryEmit
     * never suspends; once slow collectors leave all 60 slots full, it returns false and that
     * device is lost.
     */
    private val scanner = MutableSharedFlow<BleDevice>(extraBufferCapacity = 60)

    val scanFlow = scanner.asSharedFlow()

    /**
     * Only one socket is held at a time: connect replaces it and disconnect closes it.
     */
    private var socket: BluetoothSocket? = null

    private fun registerReceiver(context: Context) {
        val intentFilter = IntentFilter().apply {
            addAction(BluetoothDevice.ACTION_FOUND)
            addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        }
        context.registerReceiver(discoveryReceiver, intentFilter)
    }

    // 回调，用于接收搜索到的数据
    private val discoveryReceiver = object : BroadcastReceiver() {
        // Devices with no name or address are dropped, and so are those reported as LE-only.
        // Classic and dual-mode devices reach the flow.
        @RequiresPermission(android.Manifest.permission.BLUETOOTH_CONNECT)
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                BluetoothDevice.ACTION_FOUND -> {
                    val device =
                        intent.getParcelableExtra<BluetoothDevice?>(BluetoothDevice.EXTRA_DEVICE)
                    val deviceName = device?.name
                    val deviceHardwareAddress = device?.address
                    // A null device falls back to the unknown type, but the name check below
                    // rejects it anyway.
                    val deviceType = device?.type ?: BluetoothDevice.DEVICE_TYPE_UNKNOWN

                    // BLE-only devices are skipped
                    if (
                        deviceName.isNullOrEmpty() ||
                        deviceHardwareAddress.isNullOrEmpty() ||
                        deviceType == BluetoothDevice.DEVICE_TYPE_LE
                    ) return


                    val newDevice = BleDevice(
                        device,
                        0,
                        null,
                        deviceName,
                        deviceType,
                        deviceHardwareAddress
                    )
                    // The Boolean from tryEmit is ignored, so a device dropped on a full buffer is
                    // not retried.
                    scanner.tryEmit(newDevice)
                }

                BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> {
                    // Finishing discovery only logs; the receiver stays registered until
                    // stopReceiving.
                    AppLogger.instance.log("$tag Discovery Finished")
                }
            }
        }
    }

    private fun unregisterReceiver(context: Context) {
        context.unregisterReceiver(discoveryReceiver)
    }

    /**
     * Matches by address against the adapter's bonded set. It gives false for a null device or
     * address, a null bonded set, or an empty one.
     */
    private fun isBonded(classicBluetoothDevice: BluetoothDevice?): Boolean {
        if (classicBluetoothDevice?.address == null) {
            return false
        }
        val pairedDevices = bluetoothAdapter?.bondedDevices
        pairedDevices?.let { list ->
            if (list.isNotEmpty()) {
                for (device in list) {
                    if (device?.address == classicBluetoothDevice.address) {
                        return true
                    }
                }
            }
        }
        return false
    }


    @RequiresPermission(
        allOf = [android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT]
    )
    /**
     * Any discovery still running is cancelled first, then bonded devices are emitted ahead of the
     * discovery results.
     */
    fun startScan() {
        stopScan()
        emitBondedDevices()
        bluetoothAdapter.startDiscovery()
        AppLogger.instance.log("$tag StartScan")
    }

    @RequiresPermission(android.Manifest.permission.BLUETOOTH_CONNECT)
    private fun emitBondedDevices() {
        // Unlike the receiver, this path applies no filter, so LE-only devices and devices with a
        // null name are emitted too.
        bluetoothAdapter.bondedDevices?.forEach {
            val name = it.name
            val address = it.address
            val deviceType = it.type
            val newDevice = BleDevice(
                it,
                0,
                null,
                name,
                deviceType,
                address
            )
            scanner.tryEmit(newDevice)
            AppLogger.instance.log("${tag} 已配对设备: ${it.name} [${it.address}] [${it.bluetoothClass.deviceClass}]")
            it.uuids?.let { uuids ->
                for (uuid in uuids) {
                    AppLogger.instance.log("$tag UUID:$uuid")
                }
            }


        }
    }

    @RequiresPermission(android.Manifest.permission.BLUETOOTH_SCAN)
    fun stopScan() {
        AppLogger.instance.log("$tag StopScan")
        bluetoothAdapter?.let {
            if (it.isDiscovering) {
                it.cancelDiscovery()
            }
        }
    }

    @RequiresPermission(android.Manifest.permission.BLUETOOTH_CONNECT)
    fun pair(device: BluetoothDevice?): Boolean {
        if (device == null) {
            return false
        }
        return try {
            device.createBond()
        } catch (e: Exception) {
            AppLogger.instance.log("$tag pair Exception:${e.message}")
            false
        }
    }

    /**
     * Registers the receiver so that found-device broadcasts are delivered to it. Unregister later
     * through stopReceiving on the same context.
     */
    fun startReceiving(context: Context) {
        registerReceiver(context)
    }

    fun stopReceiving(context: Context) {
        unregisterReceiver(context)
    }

    /**
     * This UUID is looked up in the remote device's service records when the RFCOMM socket is
     * created.
     */
    private val sppUuid: UUID = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb")

    /**
     * A null or empty address fails at once. getRemoteDevice throws for a malformed address, and
     * the catch turns that into a failure after closing any socket.
     */
    suspend fun connect(address: String?): Result<String> = withContext(Dispatchers.IO) {

        if (address.isNullOrEmpty()) {
            return@withContext Result.failure(Resources.NotFoundException("Classic Bluetooth Device Address is Not found"))
        }
        try {
            val device = bluetoothAdapter.getRemoteDevice(address)
            // 1. 确保设备已经配对
            if (!isBonded(device)) {
                // The connection goes ahead after the fixed wait whatever the bond state. If the
                // socket connect then throws, the catch below handles it.
                pair(device)
                delay(1000) // 等待配对完成
            }
            // Closes the previous socket before the field is overwritten, so it is not left open.
            disconnect()

            socket = device.createRfcommSocketToServiceRecord(sppUuid)
            // This call blocks until the link is up or throws, which is why the whole method runs
            // on Dispatchers.IO.
            socket?.connect()
            val isConnected = isSocketConnected()
            AppLogger.instance.log("${tag} Socket连接状态: $isConnected")
            AppLogger.instance.log("${tag} 设备地址: ${device.address}")

            if (isConnected) {
                AppLogger.instance.log("${tag} RFCOMM Socket连接成功 - 注意：系统蓝牙UI可能不显示此连接")
                Result.success("RFCOMM连接建立")
            } else {
                Result.failure(Exception("Socket连接但无法通信"))
            }

        } catch (e: Exception) {
            e.printStackTrace()
            disconnect()
            AppLogger.instance.log("${tag} 连接失败: ${e.message}")
            Result.failure(e)
        }
    }

    /**
     * True only when the socket reports connected and both streams can be fetched. An exception
     * while getting a stream counts as not connected.
     */
    private fun isSocketConnected(): Boolean {
        return try {
            socket?.let {
                it.isConnected && it.outputStream != null && it.inputStream != null
            } ?: false
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The reference is kept after close, so isSocketConnected reports false until connect replaces
     * it. Errors from close are logged, not thrown.
     */
    fun disconnect() {
        try {
            socket?.close()
            AppLogger.instance.log("关闭连接，重新请求")
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.instance.log("${tag} DisConnect Failed ${e.message}")
        }
    }

    /**
     * Because only one socket is held, this closes whichever connection is current.
     */
    fun disconnectForDevice(device: BleDevice?) {
        disconnect()
    }

}
