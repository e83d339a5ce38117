/*
 * What the watch link reports to the app. Every method does nothing by default, so a listener
 * overrides only what it needs.
 */
package com.valrevia.smable3.component

import com.valrevia.smable3.entity.BleBloodOxygen
import com.valrevia.smable3.entity.BleBloodPressure
import com.valrevia.smable3.entity.BleChatApp
import com.valrevia.smable3.entity.BleChatMessage
import com.valrevia.smable3.entity.BleChatVoice
import com.valrevia.smable3.entity.BleDeviceInfo
import com.valrevia.smable3.entity.BleDeviceLanguages2
import com.valrevia.smable3.entity.BleHeartRate
import com.valrevia.smable3.entity.BleRealTimeMeasurement
import com.valrevia.smable3.entity.BleTemperature

interface BleHandleCallback {
    /** A watch was bound and reported its identity. */
    fun onIdentityCreate(status: Boolean, deviceInfo: BleDeviceInfo?) {}

    /** The bound watch was unbound. */
    fun onIdentityDelete(status: Boolean) {}

    /** The link to the bound watch came up or went down. */
    fun onSessionStateChange(connected: Boolean) {}

    fun onRealTimeMeasurement(realTimeMeasurement: BleRealTimeMeasurement) {}

    /** A live heart rate during a measurement. */
    fun onUpdateHeartRate(heartRate: BleHeartRate) {}

    fun onReadHeartRate(heartRates: List<BleHeartRate>) {}

    fun onReadBloodPressure(bloodPressures: List<BleBloodPressure>) {}

    fun onReadBloodOxygen(bloodOxygen: List<BleBloodOxygen>) {}

    fun onReadTemperature(temperatures: List<BleTemperature>) {}

    fun onReadDeviceLanguages2(languages: BleDeviceLanguages2) {}

    /** Progress of a file streamed to the watch; status false with an error code on failure. */
    fun onStreamProgress(status: Boolean, errorCode: Int, total: Int, completed: Int) {}

    fun onChatAppUpdate(chatApp: BleChatApp) {}

    fun onChatMessageUpdate(chatMessage: BleChatMessage) {}

    fun onChatVoiceUpdate(chatVoice: BleChatVoice) {}
}
