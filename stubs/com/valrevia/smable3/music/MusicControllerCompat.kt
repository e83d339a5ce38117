/*
 * Stand-in for the watch SDK's music controller (no registry serves it): while launched, the
 * watch's music keys would control the phone's player. Here no player is controlled.
 */
package com.valrevia.smable3.music

import android.content.Context

class MusicControllerCompat private constructor() {
    fun launch(context: Context) {
    }

    fun exit() {
    }

    companion object {
        @JvmStatic
        fun newInstance() = MusicControllerCompat()
    }
}
