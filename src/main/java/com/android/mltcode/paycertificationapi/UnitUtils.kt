/*
 * Temperature units: the user's unit setting (1 imperial) picks Fahrenheit.
 */
package com.android.mltcode.paycertificationapi

import java.util.Locale

object UnitUtils {
    /** 1 for Fahrenheit, 0 for Celsius. */
    fun getTempUnitType(unit: Int): Int = if (unit == 1) 1 else 0

    /** The temperature with one decimal, converted to Fahrenheit when asked. */
    fun formatTemperature(celsius: Float, fahrenheit: Boolean): String =
        String.format(Locale.US, "%.1f", if (fahrenheit) celsius * 9 / 5 + 32 else celsius)
}
