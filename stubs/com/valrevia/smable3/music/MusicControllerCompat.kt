/*
 * Stand-in for the watch SDK's music controller (no registry serves it): while launched, the
 * watch's music keys would control the phone's player. It only keeps whether it runs.
 */
package com.valrevia.smable3.music

import android.content.Context

class MusicControllerCompat private constructor() {
    var launched = false
        private set

    fun launch(context: Context) {
        launched = true
    }

    fun exit() {
        launched = false
    }

    companion object {
        @JvmStatic
        fun newInstance() = MusicControllerCompat()
    }
}
