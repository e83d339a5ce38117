/*
 * What the bound watch can do, answered from what it reported (its supported keys and flags,
 * kept in BleCache), and the numbers the app uses for its settings.
 */
package com.android.mltcode.paycertificationapi

import com.blankj.utilcode.util.SPUtils
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.component.BleCache

/**
 * Answers what the bound watch supports by reading BleCache on every call, so the answers follow
 * whatever the cache holds at that moment. The support checks test whether a BleKey's name is
 * among the reported data keys, the device-type checks test one bit of the flag word, and
 * statusItems keeps the card's order while dropping metrics whose key is missing: a watch
 * reporting only SLEEP and HEART_RATE gives "sleep,heart_rate". The remaining getters mix fixed
 * numbers with values from BleCache, the user profile and SPUtils.
 */
object DeviceFeatures {
    /** Bits of BleDeviceInfo.mFlags. */
    const val FLAG_SIMPLE = 1
    /**
     * Each flag is its own bit, so several can be set at once: flags 10 mean FLAG_WAKE_RANGE_FIXED
     * and FLAG_HR_DEVICE.
     */
    const val FLAG_WAKE_RANGE_FIXED = 2
    const val FLAG_HID_LEGACY = 4
    const val FLAG_HR_DEVICE = 8
    const val FLAG_BP_DEVICE = 16
    const val FLAG_RANGE = 32

    /** The status card's metrics and the key each needs, in the card's order. */
    private val STATUS_ITEMS = listOf(
        "pressure" to BleKey.PRESSURE, "weight" to BleKey.WEIGHT,
        "blood_oxygen" to BleKey.BLOOD_OXYGEN, "hrv" to BleKey.HRV, "sleep" to BleKey.SLEEP,
        "temperature" to BleKey.TEMPERATURE, "blood_pressure" to BleKey.BLOOD_PRESSURE,
        "heart_rate" to BleKey.HEART_RATE
    )

    /**
     * Compares the key's enum name, so a key the watch never reported, or a cache with no keys
     * yet, answers false.
     */
    private fun has(key: BleKey) = key.name in BleCache.mDataKeys

    /**
     * Kotlin's infix and binds tighter than !=, so this is (mFlags and bit) != 0: mFlags 10 with
     * bit 8 gives 8, true; with bit 4 gives 0, false.
     */
    private fun flag(bit: Int) = BleCache.mFlags and bit != 0

    /**
     * Decided by the CHAT_APP key alone.
     */
    fun isSupported() = has(BleKey.CHAT_APP)
    fun isNotificationSupported() = has(BleKey.NOTIFICATION)
    fun supportsSleepQuality() = has(BleKey.SLEEP_QUALITY)
    fun isConnectReminderEnabled() = has(BleKey.CONNECT_REMINDER)
    fun isHrMonitoringSupported() = has(BleKey.HR_MONITORING)
    fun isSedentarySupported() = has(BleKey.SEDENTARINESS)
    fun isVibrationV2Supported() = has(BleKey.VIBRATION_V2)
    fun isMedicationSupported() = has(BleKey.MEDICATION_ALARM)
    fun isBloodOxygenSupported() = has(BleKey.BLOOD_OXYGEN_SET)
    fun isPressureTimingSupported() = has(BleKey.PRESSURE_TIMING_MEASUREMENT)
    fun isHrWarningSupported() = has(BleKey.HR_WARNING_SET)
    fun isGestureWakeLegacy() = has(BleKey.GESTURE_WAKE2)
    fun isTemperatureDetectingSupported() = has(BleKey.TEMPERATURE_DETECTING)
    fun isDrinkWaterSupported() = has(BleKey.DRINK_WATER)
    fun isWashSupported() = has(BleKey.WASH_SET)
    fun isGameSupported() = has(BleKey.GAME_SET)
    fun isNotificationLightScreenSupported() = has(BleKey.NOTIFICATION_LIGHT_SCREEN_SET)
    fun isAppOpSupported() = has(BleKey.APP_OP)
    fun isNoDisturbSupported() = has(BleKey.NO_DISTURB_RANGE)
    fun isAlarmSupported() = has(BleKey.ALARM)
    fun isLanguagePackSupported() = has(BleKey.LANGUAGE_PACK_VERSION)
    fun isEarphoneSupported() = has(BleKey.EARPHONE_INFO)
    fun isGpsFirmwareSupported() = has(BleKey.GPS_FIRMWARE_VERSION)
    fun isNetworkFirmwareSupported() = has(BleKey.NETWORK_FIRMWARE_VERSION)
    fun isCameraSupported() = has(BleKey.CAMERA)
    fun isMusicControlSupported() = has(BleKey.MUSIC_CONTROL)
    fun isWeatherSupported() = has(BleKey.WEATHER_REALTIME)
    fun isAntiLostSupported() = has(BleKey.ANTI_LOST)
    fun isDateFormatSupported() = has(BleKey.DATE_FORMAT)
    fun isIbeaconSupported() = has(BleKey.IBEACON_SET)
    fun isHidSupported() = has(BleKey.HID)
    fun isTemperatureUnitSupported() = has(BleKey.TEMPERATURE_UNIT)
    fun isWorldClockSupported() = has(BleKey.WORLD_CLOCK)
    fun isPowerSaveSupported() = has(BleKey.POWER_SAVE_MODE)
    fun isStandbySetSupported() = has(BleKey.STANDBY_SET)
    fun isPackageStatusSupported() = has(BleKey.PACKAGE_STATUS)
    fun isWatchPasswordSupported() = has(BleKey.SET_WATCH_PASSWORD)
    fun isStandbyWatchFaceSupported() = has(BleKey.STANDBY_WATCH_FACE_SET)
    fun isIncomingCallRingSupported() = has(BleKey.INCOMING_CALL_RING)
    fun isGomoreSupported() = has(BleKey.GOMORE_SET)
    fun isRingVibrationSupported() = has(BleKey.RING_VIBRATION_SET)
    fun isSosSupported() = has(BleKey.SOS_SET)
    fun isWearWaySupported() = has(BleKey.WEAR_WAY)
    fun isDoubleScreenSupported() = has(BleKey.DOUBLE_SCREEN)
    fun isQiblaSupported() = has(BleKey.QIBLA_SET)
    fun isCaloriesGoalSupported() = has(BleKey.CALORIES_GOAL)
    fun isTouchSupported() = has(BleKey.TOUCH_SET)
    fun isEarphoneKeySupported() = has(BleKey.EARPHONE_KEY)
    fun isWechatPaySupported() = has(BleKey.WECHAT_PAY_SET)

    fun isSimpleDevice() = flag(FLAG_SIMPLE)
    fun isWakeRangeFixed() = flag(FLAG_WAKE_RANGE_FIXED)
    fun isHidLegacy() = flag(FLAG_HID_LEGACY)
    fun isHrDevice() = flag(FLAG_HR_DEVICE)
    fun isBpDevice() = flag(FLAG_BP_DEVICE)
    fun isRangeEnabled() = flag(FLAG_RANGE)

    /** The metrics the status card shows, comma separated. */
    fun statusItems() = STATUS_ITEMS.filter { has(it.second) }.joinToString(",") { it.first }

    // Settings of the phone side, kept in the app's preferences.
    fun isThrottleEnabled() = SPUtils.getInstance().getBoolean("notification_throttle", true)
    /**
     * Defaults to false when the key was never written, while the throttle above defaults to true.
     */
    fun isMirrorModeEnabled() =
        SPUtils.getInstance().getBoolean(PrefKeys.notificationMirrorPhone, false)

    /**
     * These numbers are fixed rather than read from the watch or the preferences: intervals of 60,
     * limits of 10, and zero for the start hour, city and anti-lost defaults.
     */
    fun getPressureInterval() = 60
    fun getBloodOxygenRangeEnabled() = 1
    fun getBloodOxygenInterval() = 60
    fun getHrInterval() = 60
    fun getGestureStartHour() = 0
    fun getQiblaCityId() = 0
    /**
     * The stored BACK_LIGHT value, with 5 as the fallback passed to BleCache.
     */
    fun getUserBrightness() = BleCache.getInt(BleKey.BACK_LIGHT, 5)
    fun getAlarmLimit() = 10
    fun getMedicationAlarmLimit() = 10
    /**
     * A watch without the SCHEDULE key gets no schedule slots at all; with it, 10.
     */
    fun getScheduleCount() = if (has(BleKey.SCHEDULE)) 10 else 0
    fun getAntiLostDefault() = 0
    /**
     * Read from the profile BleDeviceManager returns, not from BleCache.
     */
    fun getTemperatureUnit() = BleDeviceManager.getUserProfile().mUnit
}
