/*
 * Exercises BleDeviceManager against BleConnector, whose bind, report and setConnected calls feed
 * it device info and cached values, and whose sent list records every command the manager issues
 * as key, flag and payload. Each test starts from an unbound connector and binds a watch built by
 * watch(). It then asserts either on getter fallbacks and the device snapshot, or on which keys
 * went out and with which flags. Restored settings are also checked through the AppPreferences
 * cache and the SPUtils user record. Tests clear sent between phases so that each assertion sees
 * only the commands from the step under test.
 */
package com.android.mltcode.paycertificationapi

import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.telnevio.smartv3.model.AppUser
import com.telnevio.smartv3.model.BleDevice
import com.telnevio.smartv3.model.DeviceSettings
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.BleKeyFlag
import com.valrevia.smable3.component.BleCache
import com.valrevia.smable3.component.BleConnector
import com.valrevia.smable3.entity.BleDeviceInfo
import com.valrevia.smable3.entity.BleGirlCareSettings
import com.valrevia.smable3.entity.BleIPCICInfo
import com.valrevia.smable3.entity.BleIPCInfo
import com.valrevia.smable3.entity.BleLanguagePackVersion
import com.valrevia.smable3.entity.BleSedentarinessSettings
import com.valrevia.smable3.entity.BleUserProfile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BleDeviceManagerTest {

    /**
     * Builds a BleDeviceInfo whose data key list holds the names of the given keys and whose last
     * argument carries DeviceFeatures flags such as FLAG_RANGE or FLAG_SIMPLE. Called with no
     * keys, the watch lists none.
     */
    private fun watch(vararg keys: BleKey, flags: Int = 0) =
        BleDeviceInfo(
            "Watch", "AA:BB:CC:DD:EE:FF", "MTK", "P1", "F1", 2, keys.map { it.name }, flags
        )

    /**
     * Returns the keys of the recorded commands in send order, keeping only those with the given
     * flag; a null flag keeps every command.
     */
    private fun keysSent(flag: BleKeyFlag? = null) =
        BleConnector.sent.filter { flag == null || it.flag == flag }.map { it.key }

    @Before
    fun reset() {
        // Starts each test with no watch bound, so a bind from an earlier test cannot change what
        // the manager reads or sends.
        BleConnector.unbind()
    }

    @Test
    fun ipcInfoReplyDecodesIntoNamedCodes() {
        val info = BleIPCInfo()
        // mBytes must be filled before decode(), which parses them in place into mIPCICInfo and
        // mIPCSupport.
        info.mBytes = byteArrayOf(9, 1, 0x55, 1, 7, 2, 2, 1, 1, 2, 1, 1, 2, 1, 5)
        info.decode()
        assertEquals(BleIPCICInfo(2, 2, 1, 1, 2, 1, 1), info.mIPCICInfo)
        assertEquals(5, info.mIPCSupport.mSupport)
        // The enum toString gives the code in hex, an underscore and a name; code 9 has no Model
        // entry, so of() falls back to the UNKNOWN entry, which prints with code 0.
        assertEquals("0x02_杰里",
            BleIPCICInfo.Manufacturer.of(info.mIPCICInfo.mManufacturer).toString())
        assertEquals("0x02_JL7925C", BleIPCICInfo.Model.of(info.mIPCICInfo.mModel).toString())
        assertEquals("0x00_UNKNOWN", BleIPCICInfo.Model.of(9).toString())
    }

    @Test
    fun deviceSnapshotComesFromWhatTheWatchReported() {
        // The bound watch lists no keys, so only values given through report reach createDevice;
        // name, address, platform and agpsType come from the BleDeviceInfo itself.
        BleConnector.bind(watch())
        BleConnector.report(BleKey.UI_PACK_VERSION, "ui-7")
        BleConnector.report(BleKey.FIRMWARE_VERSION, "1.2.3")
        BleConnector.report(BleKey.LANGUAGE_PACK_VERSION, BleLanguagePackVersion(3, 1))
        BleConnector.report(BleKey.STEP_GOAL, 8000)
        val device = BleDeviceManager.createDevice()
        assertEquals("Watch", device.name)
        assertEquals("AA:BB:CC:DD:EE:FF", device.address)
        assertEquals("MTK", device.platform)
        assertEquals(2, device.agpsType)
        assertEquals("1.2.3", device.version)
        // extraInfo is a JSON object holding the UI pack and language pack versions, with the
        // language pack (3, 1) rendered as "3.1".
        assertEquals("{\"uiPackVersion\":\"ui-7\",\"languagePackVersion\":\"3.1\"}",
            device.extraInfo)
        // Only the prefix is checked: the reported step goal comes first, then a back light of 5
        // that nothing reported.
        assertTrue(device.settings!!.startsWith("{\"stepGoal\":8000,\"backLight\":5,"))
    }

    @Test
    fun eachSettingFallsBackToItsDefault() {
        // Nothing is bound or reported yet, so each getter returns its built-in default, for
        // example 10000 steps and an empty alarm list.
        assertEquals(10000, BleDeviceManager.getStepGoal())
        assertEquals(BleSedentarinessSettings(0, 0x7F, 8, 0, 18, 0, 120),
            BleDeviceManager.getSedentarinessSettings())
        assertEquals(BleGirlCareSettings(0, 0, 10, 0, 2, 3, 0, 0, 0, 5, 28),
            BleDeviceManager.getGirlCareSettings())
        assertEquals(0, BleDeviceManager.getHrMonitoringSettings().mBleTimeRange.mEnabled)
        assertTrue(BleDeviceManager.getAlarms().isEmpty())
        // Binding with FLAG_RANGE changes the heart rate monitoring default, so its time range
        // becomes enabled (0xFF) where it was 0 with no watch.
        BleConnector.bind(watch(flags = DeviceFeatures.FLAG_RANGE))
        assertEquals(0xFF, BleDeviceManager.getHrMonitoringSettings().mBleTimeRange.mEnabled)
        // A reported value replaces the default, so the interval reads 60 instead of 120.
        BleConnector.report(BleKey.SEDENTARINESS,
            BleSedentarinessSettings(1, 0x1F, 9, 0, 17, 0, 60))
        assertEquals(60, BleDeviceManager.getSedentarinessSettings().mInterval)
    }

    @Test
    fun bindingPushesIdentitySettingsAndEachConnectionSyncsTheSession() {
        // Binding alone pushes six identity commands first, then settings only for keys the watch
        // lists. SEDENTARINESS goes out; DRINK_WATER does not, and neither does GESTURE_WAKE,
        // because only GESTURE_WAKE2 is listed. It also sends READs for APP_OP, ALARM (payload
        // 0xFF) and GESTURE_WAKE2, and ends with CONNECT_REMINDER.
        BleConnector.bind(watch(BleKey.SEDENTARINESS, BleKey.ALARM, BleKey.CONNECT_REMINDER,
            BleKey.APP_OP, BleKey.GESTURE_WAKE2))
        val identity = keysSent()
        assertEquals(listOf(BleKey.TIME_ZONE, BleKey.TIME, BleKey.HOUR_SYSTEM, BleKey.USER_PROFILE,
            BleKey.STEP_GOAL, BleKey.BACK_LIGHT), identity.take(6))
        assertTrue(BleKey.SEDENTARINESS in identity)
        assertFalse(BleKey.DRINK_WATER in identity)
        assertFalse(BleKey.GESTURE_WAKE in identity)
        assertTrue(BleConnector.sent.any { it.key == BleKey.APP_OP && it.flag == BleKeyFlag.READ })
        assertTrue(BleConnector.sent.any {
            it.key == BleKey.ALARM && it.flag == BleKeyFlag.READ && it.payload == 0xFF
        })
        assertTrue(BleConnector.sent.any {
            it.key == BleKey.GESTURE_WAKE2 && it.flag == BleKeyFlag.READ
        })
        assertEquals(BleKey.CONNECT_REMINDER, identity.last())
        assertTrue(BleConnector.reads.isEmpty())

        // Clears the bind's commands so the checks see only what the connection event sends: reads
        // of firmware version and heart rate, but no second connect reminder.
        BleConnector.sent.clear()
        BleConnector.setConnected(true)
        assertFalse(BleKey.CONNECT_REMINDER in keysSent())
        assertTrue(BleKey.FIRMWARE_VERSION in keysSent(BleKeyFlag.READ))
        assertTrue(BleKey.HEART_RATE in keysSent(BleKeyFlag.READ))

        BleConnector.unbind()
        // A watch with FLAG_SIMPLE is bound without the hour system and language commands.
        BleConnector.bind(watch(flags = DeviceFeatures.FLAG_SIMPLE))
        assertFalse(BleKey.HOUR_SYSTEM in keysSent())
        assertFalse(BleKey.LANGUAGE in keysSent())
    }

    @Test
    fun userConfigChangeResendsGirlCareAndHeartRateMonitoring() {
        // The watch lists only HR_MONITORING. A config change sends exactly two payloads, girl
        // care and then heart rate monitoring. With no user record, the girl care payload is a
        // default-constructed BleGirlCareSettings rather than getGirlCareSettings().
        BleConnector.bind(watch(BleKey.HR_MONITORING))
        BleConnector.sent.clear()
        BleDeviceManager.onDeviceConfigInfoChange()
        assertEquals(listOf(BleGirlCareSettings(), BleDeviceManager.getHrMonitoringSettings()),
            BleConnector.sent.map { it.payload })

        // A female AppUser stored under its class name makes the next change send
        // getGirlCareSettings() first.
        SPUtils.getInstance().put(AppUser::class.java.name,
            Gson().toJson(AppUser().apply { gender = AppUser.GENDER_FEMALE }))
        BleConnector.sent.clear()
        BleDeviceManager.onDeviceConfigInfoChange()
        assertEquals(BleDeviceManager.getGirlCareSettings(), BleConnector.sent.first().payload)
    }

    @Test
    fun connectReminderGoesOutOnceWhenArmed() {
        // sendConnectReminder sends nothing until setReminderPending(true). After that it sends
        // one UPDATE with payload 1 and clears the pending flag.
        BleConnector.bind(watch(BleKey.CONNECT_REMINDER))
        BleConnector.sent.clear()
        BleDeviceManager.sendConnectReminder()
        assertTrue(BleConnector.sent.isEmpty())
        BleDeviceManager.setReminderPending(true)
        assertTrue(BleDeviceManager.isReminderPending())
        BleDeviceManager.sendConnectReminder()
        assertEquals(listOf(BleConnector.Command(BleKey.CONNECT_REMINDER, BleKeyFlag.UPDATE, 1)),
            BleConnector.sent)
        assertFalse(BleDeviceManager.isReminderPending())
    }

    @Test
    fun cachedSettingsAreRestoredFromADeviceOrUserRecord() {
        // Top-level names follow DeviceSettings fields, while nested objects use the entity field
        // names such as mInterval and mEnabled.
        val device = BleDevice().apply {
            settings = "{\"stepGoal\":6000,\"vibration\":3,\"alarms\":[{\"mHour\":7}]," +
                "\"drinkWaterSettings\":{\"mInterval\":45},\"gameSettings\":{\"mEnabled\":1}}"
        }
        // applyDeviceSettings makes the getters return the JSON's values. It also stores the
        // device as JSON in the AppPreferences cache under the BleDevice class name, which is read
        // back below.
        BleDeviceManager.applyDeviceSettings(device)
        assertEquals(6000, BleDeviceManager.getStepGoal())
        assertEquals(45, BleDeviceManager.getDrinkWaterSettings().mInterval)
        assertEquals(1, BleDeviceManager.getGameSettings().mEnabled)
        assertEquals(3, BleDeviceManager.getVibration())
        assertEquals(7, BleDeviceManager.getAlarms().single().mHour)
        val cached = AppPreferences.getCache().getString(BleDevice::class.java.name)
        val cachedSettings = Gson().fromJson(cached, BleDevice::class.java).settings
        assertEquals(6000, Gson().fromJson(cachedSettings, DeviceSettings::class.java).stepGoal)

        // With USE_USER_SETTINGS true and a user record carrying its own settings, the user's
        // values win over the same device: the step goal is 4000, not 6000. getUserProfile then
        // matches BleCache's USER_PROFILE object.
        SPUtils.getInstance().put("USE_USER_SETTINGS", true)
        SPUtils.getInstance().put(AppUser::class.java.name,
            Gson().toJson(AppUser().apply { settings = "{\"stepGoal\":4000}" }))
        BleDeviceManager.applyDeviceSettings(device)
        assertEquals(4000, BleDeviceManager.getStepGoal())
        assertEquals(BleCache.getObject(BleKey.USER_PROFILE, BleUserProfile::class.java),
            BleDeviceManager.getUserProfile())
    }
}
