/*
 * The phone's time format.
 */
package com.android.mltcode.paycertificationapi

import android.text.format.DateFormat
import com.blankj.utilcode.util.Utils

object TimeFormatUtils {
    /**
     * Follows the phone's 24-hour setting, read through the application that App registers with
     * Utils.
     */
    fun is24HourFormat(): Boolean = DateFormat.is24HourFormat(Utils.getApp())
}
