/*
 * Values of the status card in the user's units (1 imperial).
 */
package com.android.mltcode.paycertificationapi

import androidx.annotation.StringRes
import com.telnevio.smartv3.R
import java.util.Locale

object UnitConverter {
    /** One decimal. */
    fun formatValue(value: Float): String = String.format(Locale.US, "%.1f", value)

    /** BMI from kg and cm, one decimal; "--" without a height. */
    fun calculateBmi(weightKg: Float, heightCm: Float): String =
        if (heightCm <= 0f) "--" else formatValue(weightKg * 10000f / (heightCm * heightCm))

    @StringRes
    fun weightUnitRes(unit: Int): Int = if (unit == 1) R.string.lb else R.string.kg

    fun convertTemperature(celsius: Float, toFahrenheit: Boolean) =
        UnitUtils.formatTemperature(celsius, toFahrenheit)

    fun temperatureUnit(unit: Int) = UnitUtils.getTempUnitType(unit)
}
