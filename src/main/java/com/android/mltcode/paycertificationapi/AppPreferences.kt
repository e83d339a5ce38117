/*
 * The app's preference stores.
 */
package com.android.mltcode.paycertificationapi

import com.blankj.utilcode.util.SPUtils

/**
 * Hands out the app's SPUtils stores: prefs and getSpUtils both give the default store, while
 * language and cache are separate named stores.
 */
object AppPreferences {
    @JvmStatic
    val prefs: SPUtils get() = SPUtils.getInstance()

    fun getSpUtils(): SPUtils = SPUtils.getInstance()

    fun getLanguagePrefs(): SPUtils = SPUtils.getInstance("language")

    fun getCache(): SPUtils = SPUtils.getInstance("cache")
}
