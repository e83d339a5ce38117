/*
 * Reads watch settings from BleCache, using a fallback default for each setting, and uses them in
 * three ways: to build a BleDevice snapshot, to push configuration to the watch through
 * BleConnector, and to refill the cache from a stored settings JSON. The getters are the shared
 * source for all three. createDevice serializes their results. sendIdentityCommands and
 * sendSessionCommands send them as UPDATE commands or issue READ requests, each gated by
 * DeviceFeatures. applyDeviceSettings writes values back so those same getters return them later.
 * The only mutable state here is reminderPending, which sendSessionCommands consumes at its very
 * end through sendConnectReminder, so setReminderPending must run before a session run for the
 * reminder to go out.
 */
package com.android.mltcode.paycertificationapi

import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.telnevio.smartv3.initializer.BleInitializer
import com.telnevio.smartv3.initializer.WeatherInitializer
import com.telnevio.smartv3.model.AppUser
import com.telnevio.smartv3.model.BleDevice
import com.telnevio.smartv3.model.DeviceExtra
import com.telnevio.smartv3.model.DeviceSettings
import com.telnevio.smartv3.ui.device.QiblaSettingsActivity
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.BleKeyFlag
import com.valrevia.smable3.component.BleCache
import com.valrevia.smable3.component.BleConnector
import com.valrevia.smable3.entity.BleAlarm
import com.valrevia.smable3.entity.BleBloodOxyGenSettings
import com.valrevia.smable3.entity.BleCoaching
import com.valrevia.smable3.entity.BleDeviceInfo
import com.valrevia.smable3.entity.BleDrinkWaterSettings
import com.valrevia.smable3.entity.BleGameSettings
import com.valrevia.smable3.entity.BleGestureWake
import com.valrevia.smable3.entity.BleGirlCareSettings
import com.valrevia.smable3.entity.BleHrMonitoringSettings
import com.valrevia.smable3.entity.BleHrWarningSettings
import com.valrevia.smable3.entity.BleLanguagePackVersion
import com.valrevia.smable3.entity.BleMedicationAlarm
import com.valrevia.smable3.entity.BleNoDisturbSettings
import com.valrevia.smable3.entity.BlePressureTimingMeasurement
import com.valrevia.smable3.entity.BleQiblaSettings
import com.valrevia.smable3.entity.BleSchedule
import com.valrevia.smable3.entity.BleSedentarinessSettings
import com.valrevia.smable3.entity.BleStandbyWatchFaceSet
import com.valrevia.smable3.entity.BleTemperatureDetecting
import com.valrevia.smable3.entity.BleTime
import com.valrevia.smable3.entity.BleTimeRange
import com.valrevia.smable3.entity.BleTimeZone
import com.valrevia.smable3.entity.BleTouchSettings
import com.valrevia.smable3.entity.BleUserProfile
import com.valrevia.smable3.entity.BleWashSettings
import com.valrevia.smable3.entity.Languages

/**
 * BLE device configuration manager.
 *
 * Builds and applies device settings from the BleCache / SP layer.
 */
object BleDeviceManager {

    // ─── Build device snapshot ───────────────────────────────────────────────

    /**
     * Assembles a [BleDevice] from the cached device identity and settings,
     * with embedded [DeviceExtra] and [DeviceSettings] JSON.
     */
    fun createDevice(): BleDevice {
        val bleDevice = BleDevice()
        // The identity is fetched with getObjectNotNull, and its fields are copied below with no
        // null checks, unlike the nullable language pack version.
        val deviceInfo = BleCache.getObjectNotNull(BleKey.IDENTITY, BleDeviceInfo::class.java)
        val uiPackVersion = BleCache.getString(BleKey.UI_PACK_VERSION)
        // The language pack version may be missing from the cache; getObject can return null here,
        // which the ?.run below skips.
        val languagePackVersion = BleCache.getObject(
            BleKey.LANGUAGE_PACK_VERSION,
            BleLanguagePackVersion::class.java
        )
        val deviceExtra = DeviceExtra(uiPackVersion)
        languagePackVersion?.run {
            // Example: mVersion 3 and mLanguageCode 1 give "3.1". When no language pack version is
            // cached, the field keeps whatever value DeviceExtra is built with.
            deviceExtra.languagePackVersion = "$mVersion.$mLanguageCode"
        }

        // The settings are collected through the same getters the send methods use, so cache
        // misses are filled with those getters' defaults (10000 steps, backlight 5, vibration 1)
        // rather than left empty. The arguments are positional and must stay in DeviceSettings'
        // constructor order. applyDeviceSettings writes each of them back.
        val deviceSettings = DeviceSettings(
            getStepGoal(),
            getBackLight(),
            getSedentarinessSettings(),
            getNoDisturbSettings(),
            getVibration(),
            getAlarms(),
            getHrMonitoringSettings(),
            getGestureWake(),
            getGirlCareSettings(),
            getSchedules(),
            getCoachings(),
            getDrinkWaterSettings(),
            getGameSettings()
        )
        bleDevice.name = deviceInfo.mBleName
        bleDevice.address = deviceInfo.mBleAddress
        bleDevice.platform = deviceInfo.mPlatform
        bleDevice.prototype = deviceInfo.mPrototype
        bleDevice.firmwareFlag = deviceInfo.mFirmwareFlag
        bleDevice.agpsType = deviceInfo.mAGpsType
        // The firmware version comes from its own cache entry, which the FIRMWARE_VERSION read in
        // sendSessionCommands refreshes.
        bleDevice.version = BleCache.getString(BleKey.FIRMWARE_VERSION)
        // Extras and settings are both stored as JSON text through JsonField.toJson.
        // applyDeviceSettings parses the settings string back into DeviceSettings with Gson.
        bleDevice.extraInfo = deviceExtra.toJson()
        bleDevice.settings = deviceSettings.toJson()
        return bleDevice
    }

    // ─── Connect reminder ────────────────────────────────────────────────────

    /**
     * Whether a connect reminder should be sent at the end of the session commands.
     * Cleared after [sendConnectReminder] runs.
     */
    private var reminderPending: Boolean = false
    /**
     * DeviceFeatures is read again on every access, so a change in that flag affects the very next
     * sendConnectReminder call.
     */
    private val isConnectReminderEnabled: Boolean
        get() = DeviceFeatures.isConnectReminderEnabled()

    /**
     * Arms or disarms the reminder. The flag only has an effect if it is set before
     * sendSessionCommands reaches its final sendConnectReminder call.
     */
    fun setReminderPending(pending: Boolean) {
        reminderPending = pending
    }

    /**
     * Lets callers check whether a reminder is still queued. It reads false after any
     * sendConnectReminder call.
     */
    fun isReminderPending(): Boolean = reminderPending

    /**
     * CONNECT_REMINDER with value 1 goes out only when both the feature flag and the pending flag
     * are true.
     */
    fun sendConnectReminder() {
        if (isConnectReminderEnabled && reminderPending) {
            BleConnector.sendInt8(BleKey.CONNECT_REMINDER, BleKeyFlag.UPDATE, 1)
        }
        // The flag is cleared even when nothing was sent because the feature is disabled, so a
        // pending reminder never carries over into a later session.
        reminderPending = false
    }

    // ─── Watch capabilities ──────────────────────────────────────────────────

    fun getActivityRecognition(): Int = BleCache.getInt(BleKey.ACTIVITY_RECOGNIYION, 1)

    /**
     * Like every getter below, the cached object wins, and the default is built only on a cache
     * miss. The default is not written back to BleCache, so each miss builds a new instance.
     */
    fun getStandbyWatchFaceSet(): BleStandbyWatchFaceSet =
        BleCache.getObject(BleKey.STANDBY_WATCH_FACE_SET, BleStandbyWatchFaceSet::class.java)
            ?: BleStandbyWatchFaceSet(0, 1, BleTimeRange(0, 8, 0, 18, 0))

    // ─── Sport & Health ──────────────────────────────────────────────────────

    /** Step goal. Default: 10000 steps. */
    fun getStepGoal(): Int = BleCache.getInt(BleKey.STEP_GOAL, 10000)

    /** Pressure timing measurement settings. */
    fun getPressureTimingMeasurement(): BlePressureTimingMeasurement =
        BleCache.getObject(BleKey.PRESSURE_TIMING_MEASUREMENT, BlePressureTimingMeasurement::class.java)
            ?: BlePressureTimingMeasurement(BleTimeRange(1, 0, 0, 23, 59), DeviceFeatures.getPressureInterval())

    /** Blood oxygen timing measurement settings. */
    fun getBloodOxygenSettings(): BleBloodOxyGenSettings =
        BleCache.getObject(BleKey.BLOOD_OXYGEN_SET, BleBloodOxyGenSettings::class.java)
            ?: BleBloodOxyGenSettings(
                BleTimeRange(DeviceFeatures.getBloodOxygenRangeEnabled(), 0, 0, 23, 59),
                DeviceFeatures.getBloodOxygenInterval()
            )

    /** HR monitoring settings. */
    fun getHrMonitoringSettings(): BleHrMonitoringSettings =
        BleCache.getObject(BleKey.HR_MONITORING, BleHrMonitoringSettings::class.java)
            ?: BleHrMonitoringSettings(
                BleTimeRange(if (DeviceFeatures.isRangeEnabled()) 0xFF else 0, 0, 0, 23, 59),
                DeviceFeatures.getHrInterval()
            )

    /** HR warning settings. */
    fun getHrWarningSettings(): BleHrWarningSettings =
        BleCache.getObject(BleKey.HR_WARNING_SET, BleHrWarningSettings::class.java)
            ?: BleHrWarningSettings(0, 150, 0, 60)

    /** Temperature detecting settings. */
    fun getTemperatureDetecting(): BleTemperatureDetecting =
        BleCache.getObject(BleKey.TEMPERATURE_DETECTING, BleTemperatureDetecting::class.java)
            ?: BleTemperatureDetecting(BleTimeRange(1, 8, 0, 18, 0), 60)

    /** Sedentary reminder settings. */
    fun getSedentarinessSettings(): BleSedentarinessSettings =
        BleCache.getObject(BleKey.SEDENTARINESS, BleSedentarinessSettings::class.java)
            ?: BleSedentarinessSettings(0, 0x7F, 8, 0, 18, 0, 120)

    /** Drink water reminder settings. */
    fun getDrinkWaterSettings(): BleDrinkWaterSettings =
        BleCache.getObject(BleKey.DRINK_WATER, BleDrinkWaterSettings::class.java)
            ?: BleDrinkWaterSettings(0, 0x7F, 8, 0, 18, 0, 120)

    /** Game settings. */
    fun getGameSettings(): BleGameSettings =
        BleCache.getObject(BleKey.GAME_SET, BleGameSettings::class.java)
            ?: BleGameSettings(0, 7, 0, 18, 0, 22, 0, 6, 0)

    // ─── Functions ───────────────────────────────────────────────────────────

    /** Vibration level. Default: 1. */
    fun getVibration(): Int = BleCache.getInt(BleKey.VIBRATION, 1)

    /** Advanced vibration level. Default: 1. */
    fun getVibrationV2(): Int = BleCache.getInt(BleKey.VIBRATION_V2, 1)

    /** Backlight level. Default: 5. */
    fun getBackLight(): Int = BleCache.getInt(BleKey.BACK_LIGHT, 5)

    /** Do-not-disturb settings. */
    fun getNoDisturbSettings(): BleNoDisturbSettings =
    BleCache.getObject(BleKey.NO_DISTURB_RANGE, BleNoDisturbSettings::class.java)
        ?: BleNoDisturbSettings(0, BleTimeRange(0, 23, 0, 7, 0))

    /** Alarm list. */
    fun getAlarms(): List<BleAlarm> = BleCache.getList(BleKey.ALARM, BleAlarm::class.java)

    /** Medication alarm list. */
    fun getMedicationAlarms(): List<BleMedicationAlarm> =
        BleCache.getList(BleKey.MEDICATION_ALARM, BleMedicationAlarm::class.java)

    /** Girl care settings. */
    fun getGirlCareSettings(): BleGirlCareSettings =
        BleCache.getObject(BleKey.GIRL_CARE, BleGirlCareSettings::class.java)
            ?: BleGirlCareSettings(0, 0, 10, 0, 2, 3, 0, 0, 0, 5, 28)

    /** Gesture wake settings. */
    fun getGestureWake(): BleGestureWake =
        BleCache.getObject(BleKey.GESTURE_WAKE, BleGestureWake::class.java)
            ?: BleGestureWake(BleTimeRange(DeviceFeatures.getGestureStartHour(), 0, 0, 0, 0))

    /** Wash reminder settings. */
    fun getWashSettings(): BleWashSettings =
        BleCache.getObject(BleKey.WASH_SET, BleWashSettings::class.java)
            ?: BleWashSettings(0, 0x7F, 8, 0, 18, 0, 120)

    /** Qibla settings. */
    fun getQiblaSettings(): BleQiblaSettings =
        BleCache.getObject(BleKey.QIBLA_SET, BleQiblaSettings::class.java)
            ?: BleQiblaSettings(
                DeviceFeatures.getQiblaCityId(),
                0,
                QiblaSettingsActivity.getDefaultMode(),
                mStartTime = (System.currentTimeMillis() / 1000).toInt()
            )

    /** Touch settings. */
    fun getTouchSettings(): BleTouchSettings =
        BleCache.getObject(BleKey.TOUCH_SET, BleTouchSettings::class.java)
            ?: BleTouchSettings()

    /** Notification light-screen settings. */
    fun getNotificationLightScreenSet(): Int =
        BleCache.getInt(BleKey.NOTIFICATION_LIGHT_SCREEN_SET, 0)

    // ─── User data ───────────────────────────────────────────────────────────

    /** BLE user profile of the stored [AppUser]. */
    fun getUserProfile(): BleUserProfile {
        // The AppUser JSON is stored in preferences under the class's fully qualified name, the
        // same key applyDeviceSettings reads.
        val utils = AppPreferences.getSpUtils()
        val json = utils.getString(AppUser::class.java.name)
        // When Gson returns null, a default-constructed AppUser supplies the profile, so this
        // always returns a BleUserProfile.
        return (Gson().fromJson(json, AppUser::class.java) ?: AppUser()).bleUserProfile
    }

    /** Schedule list. */
    fun getSchedules(): List<BleSchedule> =
        BleCache.getList(BleKey.SCHEDULE, BleSchedule::class.java)

    /** Coaching list. */
    fun getCoachings(): List<BleCoaching> =
        BleCache.getList(BleKey.COACHING, BleCoaching::class.java)

    // ─── BLE command sending ─────────────────────────────────────────────────

    /**
     * Re-sends the girl care settings and, when supported, the HR monitoring settings.
     */
    fun onDeviceConfigInfoChange() {
        AppLogger.log("onDeviceConfigInfoChange")
        // When AppConfig.isFemaleUserRestricted() is true, the cached or default girl care
        // settings are sent. Otherwise a default-constructed BleGirlCareSettings is sent, so a
        // GIRL_CARE command goes out in both cases.
        if (AppConfig.isFemaleUserRestricted()) {
            BleConnector.sendObject(BleKey.GIRL_CARE, BleKeyFlag.UPDATE, getGirlCareSettings())
        } else {
            BleConnector.sendObject(BleKey.GIRL_CARE, BleKeyFlag.UPDATE, BleGirlCareSettings())
        }
        // HR monitoring is resent only to devices that report support for it, using the cached
        // value or its default.
        if (DeviceFeatures.isHrMonitoringSupported()) {
            BleConnector.sendObject(BleKey.HR_MONITORING, BleKeyFlag.UPDATE, getHrMonitoringSettings())
        }
    }

    /**
     * Sends the identity-level BLE config commands.
     */
    fun sendIdentityCommands() {
        AppLogger.log("sendIdentityCommands")

        // Commands are issued on the BleConnector singleton in the order written. The time zone
        // goes before the time, and syncBle comes after every setting.
        val connector = BleConnector

        connector.sendObject(BleKey.TIME_ZONE, BleKeyFlag.UPDATE, BleTimeZone())
        connector.sendObject(BleKey.TIME, BleKeyFlag.UPDATE, BleTime.local())
        if (!DeviceFeatures.isSimpleDevice()) {
            // HOUR_SYSTEM carries 0 when TimeFormatUtils.is24HourFormat() is true and 1 otherwise.
            // Simple devices skip it.
            connector.sendInt8(
                BleKey.HOUR_SYSTEM,
                BleKeyFlag.UPDATE,
                if (TimeFormatUtils.is24HourFormat()) 0 else 1
            )
        }
        connector.sendObject(BleKey.USER_PROFILE, BleKeyFlag.UPDATE, getUserProfile())
        // The step goal is sent as a 32-bit value; it defaults to 10000 when nothing is cached.
        connector.sendInt32(BleKey.STEP_GOAL, BleKeyFlag.UPDATE, getStepGoal())
        // The backlight is sent from DeviceFeatures.getUserBrightness(), not from getBackLight(),
        // so the BACK_LIGHT cache entry is not what this command carries.
        connector.sendInt8(BleKey.BACK_LIGHT, BleKeyFlag.UPDATE, DeviceFeatures.getUserBrightness())

        if (DeviceFeatures.isSedentarySupported()) {
            connector.sendObject(
                BleKey.SEDENTARINESS,
                BleKeyFlag.UPDATE,
                getSedentarinessSettings()
            )
        }
        connector.sendObject(BleKey.NO_DISTURB_RANGE, BleKeyFlag.UPDATE, getNoDisturbSettings())
        connector.sendInt8(BleKey.VIBRATION, BleKeyFlag.UPDATE, getVibration())
        // VIBRATION_V2 and ACTIVITY_RECOGNIYION are sent together, and only on devices with
        // vibration V2 support. Both default to 1 when nothing is cached.
        if (DeviceFeatures.isVibrationV2Supported()) {
            connector.sendInt8(BleKey.VIBRATION_V2, BleKeyFlag.UPDATE, getVibrationV2())
            connector.sendInt8(
                BleKey.ACTIVITY_RECOGNIYION,
                BleKeyFlag.UPDATE,
                getActivityRecognition()
            )
        }

        // Alarm lists are cut to the device's limit
        if (!DeviceFeatures.isSimpleDevice()) {
            val alarms = getAlarms()
            // Example: with 12 cached alarms and a limit of 10, subList(0, 10) sends the first 10
            // in cached order. With 10 or fewer, the whole list is sent unchanged.
            if (alarms.size <= DeviceFeatures.getAlarmLimit()) {
                connector.sendList(BleKey.ALARM, BleKeyFlag.RESET, getAlarms())
            } else {
                connector.sendList(
                    BleKey.ALARM,
                    BleKeyFlag.RESET,
                    getAlarms().subList(0, DeviceFeatures.getAlarmLimit())
                )
            }
        }
        // Medication alarms are cut the same way: only the first getMedicationAlarmLimit() entries
        // are sent when the cached list is longer.
        if (DeviceFeatures.isMedicationSupported()) {
            val medAlarms = getMedicationAlarms()
            if (medAlarms.size <= DeviceFeatures.getMedicationAlarmLimit()) {
                connector.sendList(BleKey.MEDICATION_ALARM, BleKeyFlag.RESET, getMedicationAlarms())
            } else {
                connector.sendList(
                    BleKey.MEDICATION_ALARM,
                    BleKeyFlag.RESET,
                    getMedicationAlarms().subList(0, DeviceFeatures.getMedicationAlarmLimit())
                )
            }
        }
        if (DeviceFeatures.isBloodOxygenSupported()) {
            connector.sendObject(
                BleKey.BLOOD_OXYGEN_SET,
                BleKeyFlag.UPDATE,
                getBloodOxygenSettings()
            )
        }
        if (DeviceFeatures.isPressureTimingSupported()) {
            connector.sendObject(
                BleKey.PRESSURE_TIMING_MEASUREMENT,
                BleKeyFlag.UPDATE,
                getPressureTimingMeasurement()
            )
        }
        if (DeviceFeatures.isHrWarningSupported()) {
            connector.sendObject(BleKey.HR_WARNING_SET, BleKeyFlag.UPDATE, getHrWarningSettings())
        }
        // Non-legacy devices get a GESTURE_WAKE update here. Legacy ones instead get a
        // GESTURE_WAKE2 read in sendSessionCommands.
        if (!DeviceFeatures.isGestureWakeLegacy()) {
            val gestureWake = getGestureWake()
            if (DeviceFeatures.isWakeRangeFixed()) {
                // Only the start and end hours are overridden, to 7 and 22. The other BleTimeRange
                // fields keep their cached or default values.
                gestureWake.mBleTimeRange.mStartHour = 7
                gestureWake.mBleTimeRange.mEndHour = 22
            }
            connector.sendObject(BleKey.GESTURE_WAKE, BleKeyFlag.UPDATE, gestureWake)
        }
        // This uses the same girl care choice as onDeviceConfigInfoChange: cached settings when
        // restricted, a default-constructed object otherwise.
        if (AppConfig.isFemaleUserRestricted()) {
            connector.sendObject(BleKey.GIRL_CARE, BleKeyFlag.UPDATE, getGirlCareSettings())
        } else {
            connector.sendObject(BleKey.GIRL_CARE, BleKeyFlag.UPDATE, BleGirlCareSettings())
        }
        if (DeviceFeatures.isTemperatureDetectingSupported()) {
            connector.sendObject(
                BleKey.TEMPERATURE_DETECTING,
                BleKeyFlag.UPDATE,
                getTemperatureDetecting()
            )
        }
        if (DeviceFeatures.isDrinkWaterSupported()) {
            connector.sendObject(BleKey.DRINK_WATER, BleKeyFlag.UPDATE, getDrinkWaterSettings())
        }
        if (DeviceFeatures.isWashSupported()) {
            connector.sendObject(BleKey.WASH_SET, BleKeyFlag.UPDATE, getWashSettings())
        }

        // The weather refresh interval is set up on every call, whatever the weather support,
        // between the wash and game commands.
        AppConfig.initWeatherRefreshInterval()
        if (DeviceFeatures.isGameSupported()) {
            connector.sendObject(BleKey.GAME_SET, BleKeyFlag.UPDATE, getGameSettings())
        }
        if (DeviceFeatures.isNotificationLightScreenSupported()) {
            connector.sendInt8(
                BleKey.NOTIFICATION_LIGHT_SCREEN_SET,
                BleKeyFlag.UPDATE,
                getNotificationLightScreenSet()
            )
        }
        if (DeviceFeatures.isAppOpSupported()) {
            // APP_OP is only requested with READ; nothing in this object handles the reply.
            connector.sendData(BleKey.APP_OP, BleKeyFlag.READ)
        }

        // syncBle runs last, after every setting command above has been issued.
        BleInitializer.bleSync.syncBle()
    }

    /**
     * Sends the session commands: time sync, reads of the device state and
     * the settings the device supports.
     */
    fun sendSessionCommands() {
        AppLogger.log("sendSessionCommands")

        val connector = BleConnector

        // Time
        connector.sendObject(BleKey.TIME_ZONE, BleKeyFlag.UPDATE, BleTimeZone())
        // Time zone, time and hour system repeat what sendIdentityCommands sends, so a session run
        // on its own also updates the watch clock.
        connector.sendObject(BleKey.TIME, BleKeyFlag.UPDATE, BleTime.local())
        if (!DeviceFeatures.isSimpleDevice()) {
            connector.sendInt8(
                BleKey.HOUR_SYSTEM,
                BleKeyFlag.UPDATE,
                if (TimeFormatUtils.is24HourFormat()) 0 else 1
            )
        }

        // DND
        if (DeviceFeatures.isNoDisturbSupported()) {
            // Most entries in this method are READ requests that ask the device for its current
            // value, unlike sendIdentityCommands, which mainly pushes cached values.
            connector.sendData(BleKey.NO_DISTURB_RANGE, BleKeyFlag.READ)
        }

        // Alarms
        if (DeviceFeatures.isAlarmSupported() && !DeviceFeatures.isSimpleDevice()) {
            // The ALARM and MEDICATION_ALARM reads pass 0xFF as their int8 argument, as do the
            // WORLD_CLOCK read and the SCHEDULE delete below.
            connector.sendInt8(BleKey.ALARM, BleKeyFlag.READ, 0xFF)
        }
        if (DeviceFeatures.isMedicationSupported()) {
            connector.sendInt8(BleKey.MEDICATION_ALARM, BleKeyFlag.READ, 0xFF)
        }

        // Language
        if (DeviceFeatures.isLanguagePackSupported() && !DeviceFeatures.isSimpleDevice()) {
            // UI and language pack versions are read again so the cache entries that createDevice
            // puts into DeviceExtra stay current.
            connector.sendData(BleKey.UI_PACK_VERSION, BleKeyFlag.READ)
            connector.sendData(BleKey.LANGUAGE_PACK_VERSION, BleKeyFlag.READ)
        }

        // Earphone
        if (DeviceFeatures.isEarphoneSupported()) {
            // EARPHONE_INFO and EARPHONE_STATE are removed from BleCache before they are read, so
            // values from an earlier connection are not read in the meantime. EARPHONE_POWER is
            // read without being cleared first.
            BleCache.remove(BleKey.EARPHONE_INFO)
            BleCache.remove(BleKey.EARPHONE_STATE)
            connector.sendData(BleKey.EARPHONE_INFO, BleKeyFlag.READ)
            connector.sendData(BleKey.EARPHONE_POWER, BleKeyFlag.READ)
            connector.sendData(BleKey.EARPHONE_STATE, BleKeyFlag.READ)
        }

        // Firmware versions
        if (DeviceFeatures.isGpsFirmwareSupported()) {
            connector.sendData(BleKey.GPS_FIRMWARE_VERSION, BleKeyFlag.READ)
        }
        if (DeviceFeatures.isNetworkFirmwareSupported()) {
            connector.sendData(BleKey.NETWORK_FIRMWARE_VERSION, BleKeyFlag.READ)
        }
        // The main firmware version is read on every device. It feeds the FIRMWARE_VERSION entry
        // that createDevice copies into BleDevice.version.
        connector.sendData(BleKey.FIRMWARE_VERSION, BleKeyFlag.READ)

        // MTK only
        if (BleCache.mPlatform == "MTK" && DeviceFeatures.isCameraSupported()) {
            // This runs only when the cached platform string equals "MTK" exactly and the camera
            // is supported. It reads by two UUID strings instead of by a BleKey.
            connector.read(
                "c6a22905-f821-18bf-9704-0266f20e80fd",
                "c6a22916-f821-18bf-9704-0266f20e80fd"
            )
        }

        // Music, weather, battery
        if (DeviceFeatures.isMusicControlSupported()) {
            connector.sendData(BleKey.MUSIC_CONTROL, BleKeyFlag.READ)
        }
        if (DeviceFeatures.isWeatherSupported()) {
            LogUtils.d("sendSessionCommands() -> Start syncWeather")
            // Weather sync is handed off to WeatherInitializer partway through the sequence,
            // before the POWER read.
            WeatherInitializer.weatherSync.syncWeather()
        }
        connector.sendData(BleKey.POWER, BleKeyFlag.READ)

        // Language
        if (!DeviceFeatures.isSimpleDevice()) {
            // The language sent is the saved SWITCH_LANGUAGE_CODE preference, or
            // Languages.languageToCode() when none is stored.
            connector.sendInt8(
                BleKey.LANGUAGE,
                BleKeyFlag.UPDATE,
                AppPreferences.getLanguagePrefs()
                    .getInt(PrefKeys.switchLanguageCode, Languages.languageToCode())
            )
        }

        // Schedule
        if (DeviceFeatures.getScheduleCount() > 0) {
            // Schedules are replaced as a whole: a DELETE with 0xFF first, then one CREATE per
            // cached schedule in list order. An empty cached list sends only the DELETE. This runs
            // only when the device reports a schedule count above zero.
            val schedules = getSchedules()
            connector.sendInt8(BleKey.SCHEDULE, BleKeyFlag.DELETE, 0xFF)
            for (schedule in schedules) {
                connector.sendObject(BleKey.SCHEDULE, BleKeyFlag.CREATE, schedule)
            }
        }

        // Anti-lost
        if (DeviceFeatures.isAntiLostSupported()) {
            // The anti-lost value comes from the cache, or from
            // DeviceFeatures.getAntiLostDefault() when nothing is cached.
            connector.sendInt8(
                BleKey.ANTI_LOST,
                BleKeyFlag.UPDATE,
                BleCache.getInt(BleKey.ANTI_LOST, DeviceFeatures.getAntiLostDefault())
            )
        }

        // Date format
        if (DeviceFeatures.isDateFormatSupported()) {
            // The date format sends the type code of AppConfig.getDateTimeFormat().
            connector.sendInt8(
                BleKey.DATE_FORMAT,
                BleKeyFlag.UPDATE,
                AppConfig.getDateTimeFormat().getType()
            )
        }

        // iBeacon / HID / temperature unit
        if (DeviceFeatures.isIbeaconSupported()) {
            // iBeacon is always set to 0 when supported; it is not read from the cache.
            connector.sendInt8(BleKey.IBEACON_SET, BleKeyFlag.UPDATE, 0)
        }
        // HID is read only on supported devices that are not the legacy HID variant.
        if (DeviceFeatures.isHidSupported() && !DeviceFeatures.isHidLegacy()) {
            connector.sendData(BleKey.HID, BleKeyFlag.READ)
        }
        if (DeviceFeatures.isTemperatureUnitSupported()) {
            connector.sendInt8(
                BleKey.TEMPERATURE_UNIT,
                BleKeyFlag.UPDATE,
                DeviceFeatures.getTemperatureUnit()
            )
        }

        // World clock / power save
        if (DeviceFeatures.isWorldClockSupported()) {
            connector.sendInt8(BleKey.WORLD_CLOCK, BleKeyFlag.READ, 0xFF)
        }
        if (DeviceFeatures.isPowerSaveSupported()) {
            connector.sendData(BleKey.POWER_SAVE_MODE, BleKeyFlag.READ)
        }

        // Standby set + extras sync
        if (DeviceFeatures.isStandbySetSupported()) {
            // The standby set value, and WEAR_WAY further down, are sent from the cache with 0 as
            // the default when nothing is stored.
            connector.sendInt8(
                BleKey.STANDBY_SET,
                BleKeyFlag.UPDATE,
                BleCache.getInt(BleKey.STANDBY_SET, 0)
            )
        }
        // syncExtras runs for every device, after the standby command and before the remaining
        // feature reads.
        BleInitializer.bleSync.syncExtras()

        if (DeviceFeatures.isPackageStatusSupported()) {
            connector.sendData(BleKey.PACKAGE_STATUS, BleKeyFlag.READ)
        }
        if (DeviceFeatures.isWatchPasswordSupported()) {
            connector.sendData(BleKey.SET_WATCH_PASSWORD, BleKeyFlag.READ)
        }
        if (DeviceFeatures.isStandbyWatchFaceSupported()) {
            connector.sendData(BleKey.STANDBY_WATCH_FACE_SET, BleKeyFlag.READ)
        }
        if (DeviceFeatures.isIncomingCallRingSupported()) {
            connector.sendData(BleKey.INCOMING_CALL_RING, BleKeyFlag.READ)
        }
        if (DeviceFeatures.isGomoreSupported()) {
            connector.sendData(BleKey.GOMORE_SET, BleKeyFlag.READ)
        }
        if (DeviceFeatures.isRingVibrationSupported()) {
            connector.sendData(BleKey.RING_VIBRATION_SET, BleKeyFlag.READ)
        }
        if (DeviceFeatures.isSosSupported()) {
            connector.sendData(BleKey.SOS_SET, BleKeyFlag.READ)
        }
        if (DeviceFeatures.isWearWaySupported()) {
            connector.sendInt8(BleKey.WEAR_WAY, BleKeyFlag.UPDATE, BleCache.getInt(BleKey.WEAR_WAY, 0))
        }
        // Legacy gesture wake devices get a GESTURE_WAKE2 read here instead of the GESTURE_WAKE
        // update that sendIdentityCommands sends to non-legacy ones.
        if (DeviceFeatures.isGestureWakeLegacy()) {
            connector.sendData(BleKey.GESTURE_WAKE2, BleKeyFlag.READ)
        }
        if (DeviceFeatures.isDoubleScreenSupported()) {
            connector.sendData(BleKey.DOUBLE_SCREEN, BleKeyFlag.READ)
        }
        if (DeviceFeatures.isQiblaSupported()) {
            val qibla = getQiblaSettings()
            // A cached Qibla setting whose mStartTime is 0 gets the current time in whole seconds
            // before it is sent. Example: 1700000000123 ms becomes 1700000000, which fits in an
            // Int. A default from getQiblaSettings already carries the current time.
            if (qibla.mStartTime == 0) {
                qibla.mStartTime = (System.currentTimeMillis() / 1000).toInt()
            }
            connector.sendObject(BleKey.QIBLA_SET, BleKeyFlag.UPDATE, qibla)
        }
        if (DeviceFeatures.isCaloriesGoalSupported()) {
            // Calories and distance goals are both read under the single calories-goal capability
            // check.
            connector.sendData(BleKey.CALORIES_GOAL, BleKeyFlag.READ)
            connector.sendData(BleKey.DISTANCE_GOAL, BleKeyFlag.READ)
        }
        if (DeviceFeatures.isTouchSupported()) {
            // Touch settings come from the cache, or are a default-constructed BleTouchSettings on
            // a miss.
            connector.sendObject(BleKey.TOUCH_SET, BleKeyFlag.UPDATE, getTouchSettings())
        }
        if (DeviceFeatures.isEarphoneKeySupported()) {
            connector.sendData(BleKey.EARPHONE_KEY, BleKeyFlag.READ)
        }
        if (DeviceFeatures.isWechatPaySupported()) {
            connector.sendData(BleKey.WECHAT_PAY_SET, BleKeyFlag.READ)
        }

        // Session completion
        sendConnectReminder()
    }

    // ─── Local cache population ──────────────────────────────────────────────

    /**
     * Stores [device] and writes each field of its settings JSON (or the stored
     * user's settings when [AppConfig.supportsCompass] is true) into [BleCache].
     */
    fun applyDeviceSettings(device: BleDevice?) {
        // A null device returns before anything is stored, so neither the BleDevice entry nor the
        // user profile is touched.
        if (device == null) return
        // When AppConfig.supportsCompass() is true, the settings JSON comes from the stored
        // AppUser rather than from the device. A missing user or null settings falls back to an
        // empty string, which is parsed below.
        val settings = if (AppConfig.supportsCompass()) {
            val utils = AppPreferences.getSpUtils()
            val json = utils.getString(AppUser::class.java.name)
            (Gson().fromJson(json, AppUser::class.java) ?: AppUser()).settings ?: ""
        } else {
            device.settings ?: ""
        }
        val cache = AppPreferences.getCache()
        // The whole device is stored as JSON under BleDevice's class name before any setting is
        // applied. The user profile is then refreshed in BleCache from the stored AppUser.
        cache.put(BleDevice::class.java.name, Gson().toJson(device))
        BleCache.putObject(BleKey.USER_PROFILE, getUserProfile())
        var deviceSettings:DeviceSettings? = null
        // Parse failures are caught and printed, which leaves deviceSettings null so no setting is
        // written. The device and the profile stored above stay in place.
        try {
            deviceSettings = Gson().fromJson(settings, DeviceSettings::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Each field is written only when present, so a key missing from the JSON leaves that
        // cache entry, and the getter's result, unchanged. Example: stepGoal 8000 sets STEP_GOAL
        // to 8000, and getStepGoal then returns 8000 instead of 10000.
        if (deviceSettings != null) {
            deviceSettings.stepGoal?.let {
                BleCache.putInt(BleKey.STEP_GOAL, it.toInt())
            }
            deviceSettings.backLight?.let {
                BleCache.putInt(BleKey.BACK_LIGHT, it.toInt())
            }
            deviceSettings.sedentarinessSettings?.let {
                BleCache.putObject(BleKey.SEDENTARINESS, it)
            }
            deviceSettings.noDisturbSettings?.let {
                BleCache.putObject(BleKey.NO_DISTURB_RANGE, it)
            }
            deviceSettings.vibration?.let {
                BleCache.putInt(BleKey.VIBRATION, it.toInt())
            }
            deviceSettings.alarms?.let {
                BleCache.putList(BleKey.ALARM, it)
            }
            deviceSettings.hrMonitoringSettings?.let {
                BleCache.putObject(BleKey.HR_MONITORING, it)
            }
            deviceSettings.gestureWake?.let {
                BleCache.putObject(BleKey.GESTURE_WAKE, it)
            }
            deviceSettings.girlCare?.let {
                BleCache.putObject(BleKey.GIRL_CARE, it)
            }
            deviceSettings.schedules?.let {
                BleCache.putList(BleKey.SCHEDULE, it)
            }
            deviceSettings.coachings?.let {
                BleCache.putList(BleKey.COACHING, it)
            }
            deviceSettings.drinkWaterSettings?.let {
                BleCache.putObject(BleKey.DRINK_WATER, it)
            }
            deviceSettings.gameSettings?.let {
                BleCache.putObject(BleKey.GAME_SET, it)
            }
        }
    }
}
