/*
 * The app's log: one tag, every form of call the code uses.
 */
package com.android.mltcode.paycertificationapi

import android.util.Log

object AppLogger {
    private const val TAG = "SmartV3"

    val instance: AppLogger get() = this

    @JvmStatic
    fun d(msg: String) {
        Log.d(TAG, msg)
    }

    @JvmStatic
    fun i(msg: String) {
        Log.i(TAG, msg)
    }

    @JvmStatic
    fun w(msg: String) {
        Log.w(TAG, msg)
    }

    @JvmStatic
    fun debug(msg: String) = d(msg)

    @JvmStatic
    fun info(msg: String) = i(msg)

    @JvmStatic
    fun log(msg: String) = i(msg)
}
