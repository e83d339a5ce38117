/*
 * The periods the status screens show data for.
 */
package com.telnevio.smartv3.util

enum class TimePeriod {
    DAY
}
