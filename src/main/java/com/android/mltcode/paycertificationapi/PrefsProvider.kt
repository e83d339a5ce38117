/*
 * The app's preferences, under the name the status card uses.
 */
package com.android.mltcode.paycertificationapi

object PrefsProvider {
    fun spUtils() = AppPreferences.getSpUtils()
}
