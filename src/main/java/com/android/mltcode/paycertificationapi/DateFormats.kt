/*
 * Date formats for log lines.
 */
package com.android.mltcode.paycertificationapi

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Each read of timeFormat builds a new SimpleDateFormat with millisecond precision and US locale,
 * so no instance is shared between callers.
 */
object DateFormats {
    val timeFormat: DateFormat get() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)
}
