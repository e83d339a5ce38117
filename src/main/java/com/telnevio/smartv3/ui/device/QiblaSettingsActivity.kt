/*
 * The Qibla direction settings screen; its default mode is what a watch starts with.
 */
package com.telnevio.smartv3.ui.device

import android.app.Activity

class QiblaSettingsActivity : Activity() {
    companion object {
        /** Show the direction only when asked. */
        fun getDefaultMode() = 0
    }
}
