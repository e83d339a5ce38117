/*
 * App-wide configuration read from the stored user and the app's preferences.
 */
package com.android.mltcode.paycertificationapi

import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.telnevio.smartv3.model.AppUser

object AppConfig {
    /** Minutes between weather refreshes. */
    const val WEATHER_REFRESH_MINUTES = 60
    private const val KEY_WEATHER_REFRESH = "WEATHER_REFRESH_INTERVAL"
    private const val KEY_DATE_FORMAT = "DATE_TIME_FORMAT"
    private const val KEY_USE_USER_SETTINGS = "USE_USER_SETTINGS"

    /** How the watch shows dates. */
    enum class DateTimeFormat(private val type: Int) {
        YEAR_MONTH_DAY(0), MONTH_DAY_YEAR(1), DAY_MONTH_YEAR(2);

        fun getType() = type
    }

    private fun user(): AppUser =
        Gson().fromJson(
            AppPreferences.getSpUtils().getString(AppUser::class.java.name), AppUser::class.java
        ) ?: AppUser()

    /** The signed-in user's account identity, "" when nobody is signed in. */
    fun getUserIdentity(): String = user().identity

    /** Girl-care settings go to the watch only for a female user. */
    fun isFemaleUserRestricted() = user().gender == AppUser.GENDER_FEMALE

    fun initWeatherRefreshInterval() {
        val sp = SPUtils.getInstance()
        if (!sp.contains(KEY_WEATHER_REFRESH)) sp.put(KEY_WEATHER_REFRESH, WEATHER_REFRESH_MINUTES)
    }

    fun getDateTimeFormat() =
        DateTimeFormat.values()[SPUtils.getInstance().getInt(KEY_DATE_FORMAT, 0)]

    /** Whether the watch settings are restored from the user's record rather than the device's. */
    fun supportsCompass() = SPUtils.getInstance().getBoolean(KEY_USE_USER_SETTINGS, false)
}
