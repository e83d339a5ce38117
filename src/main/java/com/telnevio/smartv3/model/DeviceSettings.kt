/*
 * The watch settings saved with a device or user record, as JSON.
 */
package com.telnevio.smartv3.model

import com.valrevia.smable3.entity.BleAlarm
import com.valrevia.smable3.entity.BleCoaching
import com.valrevia.smable3.entity.BleDrinkWaterSettings
import com.valrevia.smable3.entity.BleGameSettings
import com.valrevia.smable3.entity.BleGestureWake
import com.valrevia.smable3.entity.BleGirlCareSettings
import com.valrevia.smable3.entity.BleHrMonitoringSettings
import com.valrevia.smable3.entity.BleNoDisturbSettings
import com.valrevia.smable3.entity.BleSchedule
import com.valrevia.smable3.entity.BleSedentarinessSettings

/**
 * Every field is nullable, so a saved record can leave out any group of settings. toJson,
 * inherited from JsonField, serialises the object with a new Gson. Gson skips null fields by
 * default, so the groups left out do not appear in the JSON text at all. The Ble* values are the
 * watch library's own settings objects, placed in the record unchanged.
 */
class DeviceSettings(
    val stepGoal: Int?,
    val backLight: Int?,
    val sedentarinessSettings: BleSedentarinessSettings?,
    val noDisturbSettings: BleNoDisturbSettings?,
    val vibration: Int?,
    val alarms: List<BleAlarm>?,
    val hrMonitoringSettings: BleHrMonitoringSettings?,
    val gestureWake: BleGestureWake?,
    val girlCare: BleGirlCareSettings?,
    val schedules: List<BleSchedule>?,
    val coachings: List<BleCoaching>?,
    val drinkWaterSettings: BleDrinkWaterSettings?,
    val gameSettings: BleGameSettings?
) : JsonField
