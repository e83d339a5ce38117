/*
 * Stand-in for the watch SDK's BLE link and for the watch itself (no registry serves them, and
 * there is no watch here). It keeps the registered BleHandleCallbacks and records every command
 * the app sends, in order. Acting as the watch, it answers a READ from its own state (`watch`),
 * streams files with progress, and delivers what a test or a run makes the watch report
 * (`report`), keeping reported settings in BleCache as the real link does.
 */
package com.valrevia.smable3.component

import com.bestmafen.baseble.data.BleWritable
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.BleKeyFlag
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
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

object BleConnector {
    /** One command as the watch received it. */
    data class Command(val key: BleKey, val flag: BleKeyFlag, val payload: Any?)

    val sent: MutableList<Command> = CopyOnWriteArrayList()
    val reads: MutableList<Pair<String, String>> = CopyOnWriteArrayList()

    /** The watch's own data: what it answers to a READ of each key. */
    val watch: MutableMap<BleKey, Any> = mutableMapOf()

    /** How many bytes of a streamed file the watch takes per progress report. */
    var streamChunk = 4096

    private val callbacks = CopyOnWriteArrayList<BleHandleCallback>()
    private var bound = false

    fun addHandleCallback(callback: BleHandleCallback) {
        callbacks.addIfAbsent(callback)
    }

    fun removeHandleCallback(callback: BleHandleCallback) {
        callbacks.remove(callback)
    }

    fun isBound() = bound

    fun sendData(key: BleKey, flag: BleKeyFlag) = send(key, flag, null)

    fun sendInt8(key: BleKey, flag: BleKeyFlag, value: Int) = send(key, flag, value)

    fun sendInt32(key: BleKey, flag: BleKeyFlag, value: Int) = send(key, flag, value)

    fun sendObject(key: BleKey, flag: BleKeyFlag, obj: BleWritable?) = send(key, flag, obj)

    fun <T> sendList(key: BleKey, flag: BleKeyFlag, list: List<T>?) =
        send(key, flag, list?.toList())

    fun read(serviceUuid: String, characteristicUuid: String): Boolean {
        reads.add(serviceUuid to characteristicUuid)
        return true
    }

    /** Sends a file; the watch takes it in chunks and reports progress after each. */
    fun sendStream(key: BleKey, file: File): Boolean {
        send(key, BleKeyFlag.UPDATE, file)
        if (!file.isFile) {
            callbacks.forEach { it.onStreamProgress(false, -1, 0, 0) }
            return false
        }
        val total = file.length().toInt()
        var completed = 0
        do {
            completed = minOf(total, completed + streamChunk)
            callbacks.forEach { it.onStreamProgress(true, 0, total, completed) }
        } while (completed < total)
        return true
    }

    private fun send(key: BleKey, flag: BleKeyFlag, payload: Any?): Boolean {
        if (!bound) return false
        sent.add(Command(key, flag, payload))
        if (flag == BleKeyFlag.READ) {
            watch[key]?.let { report(key, it) }
        }
        return true
    }

    /** The watch is bound: it reports its identity, then its link comes up. */
    fun bind(deviceInfo: BleDeviceInfo) {
        bound = true
        BleCache.putObject(BleKey.IDENTITY, deviceInfo)
        callbacks.forEach { it.onIdentityCreate(true, deviceInfo) }
        setConnected(true)
    }

    /** The watch is forgotten: nothing more reaches it, and the link reports it unbound. */
    fun unbind() {
        setConnected(false)
        bound = false
        sent.clear()
        reads.clear()
        watch.clear()
        BleCache.clear()
        callbacks.forEach { it.onIdentityDelete(true) }
    }

    fun setConnected(connected: Boolean) {
        callbacks.forEach { it.onSessionStateChange(connected) }
    }

    /** The watch reports data under a key, as it does after a READ or on its own. */
    @Suppress("UNCHECKED_CAST")
    fun report(key: BleKey, value: Any) {
        when (value) {
            is BleRealTimeMeasurement -> callbacks.forEach { it.onRealTimeMeasurement(value) }
            is BleHeartRate -> callbacks.forEach { it.onUpdateHeartRate(value) }
            is BleDeviceLanguages2 -> callbacks.forEach { it.onReadDeviceLanguages2(value) }
            is BleChatApp -> callbacks.forEach { it.onChatAppUpdate(value) }
            is BleChatMessage -> callbacks.forEach { it.onChatMessageUpdate(value) }
            is BleChatVoice -> callbacks.forEach { it.onChatVoiceUpdate(value) }
            is List<*> -> when (key) {
                BleKey.HEART_RATE ->
                    callbacks.forEach { it.onReadHeartRate(value as List<BleHeartRate>) }
                BleKey.BLOOD_PRESSURE ->
                    callbacks.forEach { it.onReadBloodPressure(value as List<BleBloodPressure>) }
                BleKey.BLOOD_OXYGEN ->
                    callbacks.forEach { it.onReadBloodOxygen(value as List<BleBloodOxygen>) }
                BleKey.TEMPERATURE ->
                    callbacks.forEach { it.onReadTemperature(value as List<BleTemperature>) }
                else -> BleCache.putList(key, value)
            }
            is Int -> BleCache.putInt(key, value)
            is String -> BleCache.putString(key, value)
            else -> BleCache.putObject(key, value)
        }
    }
}
