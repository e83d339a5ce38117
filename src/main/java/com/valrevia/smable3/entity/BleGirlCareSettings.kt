/*
 * Menstrual cycle care: reminder, the last period and the cycle lengths in days.
 */
package com.valrevia.smable3.entity

import com.bestmafen.baseble.data.BleWritable

data class BleGirlCareSettings(
    var mEnabled: Int = 0,
    var mRemindType: Int = 0,
    var mReminderHour: Int = 0,
    var mReminderMinute: Int = 0,
    var mMenstruationReminderAdvance: Int = 0,
    var mOvulationReminderAdvance: Int = 0,
    var mLatestYear: Int = 0,
    var mLatestMonth: Int = 0,
    var mLatestDay: Int = 0,
    var mMenstruationDuration: Int = 0,
    var mMenstruationPeriod: Int = 0
) : BleWritable()
