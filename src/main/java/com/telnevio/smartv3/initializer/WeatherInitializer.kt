/*
 * Keeps the watch's weather in step: the session sync asks for it on every connection.
 */
package com.telnevio.smartv3.initializer

object WeatherInitializer {

    class WeatherSync {
        /** When the weather was last synced (ms), 0 before the first. */
        var lastSyncTime = 0L
            private set

        fun syncWeather() {
            lastSyncTime = System.currentTimeMillis()
        }
    }

    val weatherSync = WeatherSync()
}
