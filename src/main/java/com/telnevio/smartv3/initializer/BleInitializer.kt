/*
 * Joins the watch link to the app: when a watch is bound it pushes the identity settings, on every
 * connection it runs the session sync, and it asks the watch for the health data it stores.
 */
package com.telnevio.smartv3.initializer

import com.android.mltcode.paycertificationapi.BleDeviceManager
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.BleKeyFlag
import com.valrevia.smable3.component.BleConnector
import com.valrevia.smable3.component.BleHandleCallback
import com.valrevia.smable3.entity.BleDeviceInfo

object BleInitializer {

    /** Asks the watch for the health data it recorded since the last sync. */
    class BleSync {
        private val dataKeys = listOf(BleKey.HEART_RATE, BleKey.BLOOD_PRESSURE, BleKey.BLOOD_OXYGEN, BleKey.TEMPERATURE)

        /** After binding. */
        fun syncBle() = syncData()

        /** On every connection. */
        fun syncExtras() = syncData()

        private fun syncData() {
            dataKeys.forEach { BleConnector.sendData(it, BleKeyFlag.READ) }
        }
    }

    val bleSync = BleSync()

    private val callback = object : BleHandleCallback {
        override fun onIdentityCreate(status: Boolean, deviceInfo: BleDeviceInfo?) {
            if (!status) return
            BleDeviceManager.setReminderPending(true)
            BleDeviceManager.sendIdentityCommands()
        }

        override fun onSessionStateChange(connected: Boolean) {
            if (connected) BleDeviceManager.sendSessionCommands2()
        }
    }

    fun init() {
        BleConnector.addHandleCallback(callback)
    }
}
