/*
 * Joins the watch link to the app: when a watch is bound it pushes the identity settings, on every
 * connection it runs the session sync, and it asks the watch for the health data it stores. A bind
 * or unbind is announced as BIND_STAGE_CHANGE. The readings the watch reports are saved in MyDb and
 * announced with their EventNames tag. It also sends phone notifications to the watch and keeps
 * what the call and SMS handling share: the incoming call being shown, and whether an SMS or a
 * missed call already went to the watch.
 */
package com.telnevio.smartv3.initializer

import com.android.mltcode.paycertificationapi.BleDeviceManager
import com.android.mltcode.paycertificationapi.EventNames
import com.telnevio.smartv3.db.MyDb
import com.telnevio.smartv3.db.entity.BloodOxygen
import com.telnevio.smartv3.db.entity.BloodPressure
import com.telnevio.smartv3.db.entity.HeartRate
import com.telnevio.smartv3.db.entity.Temperature
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.BleKeyFlag
import com.valrevia.smable3.component.BleConnector
import com.valrevia.smable3.component.BleHandleCallback
import com.valrevia.smable3.entity.BleBloodOxygen
import com.valrevia.smable3.entity.BleBloodPressure
import com.valrevia.smable3.entity.BleDeviceInfo
import com.valrevia.smable3.entity.BleHeartRate
import com.valrevia.smable3.entity.BleNotification
import com.valrevia.smable3.entity.BleTemperature

object BleInitializer {

    /** Asks the watch for the health data it recorded since the last sync. */
    class BleSync {
        private val dataKeys = listOf(
            BleKey.HEART_RATE, BleKey.BLOOD_PRESSURE, BleKey.BLOOD_OXYGEN, BleKey.TEMPERATURE
        )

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
            EventNames.postEvent(EventNames.BIND_STAGE_CHANGE)
        }

        override fun onIdentityDelete(status: Boolean) {
            if (status) EventNames.postEvent(EventNames.BIND_STAGE_CHANGE)
        }

        override fun onSessionStateChange(connected: Boolean) {
            if (connected) BleDeviceManager.sendSessionCommands()
        }

        override fun onReadHeartRate(heartRates: List<BleHeartRate>) {
            MyDb.mDatabase.heartRateDao().insert(heartRates.map { HeartRate(it.mTime, it.mBpm) })
            EventNames.postEvent(EventNames.HEART_RATE_CHANGE)
        }

        override fun onReadBloodPressure(bloodPressures: List<BleBloodPressure>) {
            MyDb.mDatabase.bloodPressureDao()
                .insert(bloodPressures.map { BloodPressure(it.mTime, it.mSystolic, it.mDiastolic) })
            EventNames.postEvent(EventNames.BLOOD_PRESSURE_CHANGE)
        }

        override fun onReadBloodOxygen(bloodOxygen: List<BleBloodOxygen>) {
            MyDb.mDatabase.bloodOxygenDao()
                .insert(bloodOxygen.map { BloodOxygen(it.mTime, it.mValue) })
            EventNames.postEvent(EventNames.BLOOD_OXYGEN_CHANGE)
        }

        override fun onReadTemperature(temperatures: List<BleTemperature>) {
            MyDb.mDatabase.temperatureDao()
                .insert(temperatures.map { Temperature(it.mTime, it.mTemperature) })
            EventNames.postEvent(EventNames.TEMPERATURE_CHANGE)
        }
    }

    fun init() {
        BleConnector.addHandleCallback(callback)
    }

    /** How long an incoming call counts as ringing (ms). */
    const val CALL_RING_MS = 60_000L
    const val CATEGORY_INCOMING_CALL = 1

    private var pendingCall: BleNotification? = null
    private var sendMissedCall = false
    private var smsNotificationReceive = false
    private var lastNotifyTime = 0L

    /**
     * An incoming call (category 1) becomes the pending call, which the watch is already showing;
     * any other notification goes to the watch.
     */
    fun sendNotification(notification: BleNotification) {
        if (notification.mCategory == CATEGORY_INCOMING_CALL) {
            pendingCall = notification
        } else {
            BleConnector.sendObject(BleKey.NOTIFICATION, BleKeyFlag.UPDATE, notification)
        }
    }

    /** The incoming call still ringing, or null. */
    fun getPendingCall(): BleNotification? =
        pendingCall?.takeIf { System.currentTimeMillis() - it.mTime < CALL_RING_MS }

    /** Whether the missed call already went to the watch, so its notice is not sent again. */
    fun isSendMissedCall() = sendMissedCall

    fun setMissedCallFlag(sent: Boolean) {
        sendMissedCall = sent
    }

    /** Whether the SMS already went to the watch, so its notice is not sent again. */
    fun isSmsNotificationReceive() = smsNotificationReceive

    fun setSmsFlag(received: Boolean) {
        smsNotificationReceive = received
    }

    /** When the last SMS went to the watch (ms). */
    fun getLastNotifyTime() = lastNotifyTime

    fun setLastNotifyTime(time: Long) {
        lastNotifyTime = time
    }
}
