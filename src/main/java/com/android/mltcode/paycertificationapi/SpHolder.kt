/*
 * The app's preferences, under the name the status screens use.
 */
package com.android.mltcode.paycertificationapi

object SpHolder {
    fun spUtils() = AppPreferences.getSpUtils()
}
