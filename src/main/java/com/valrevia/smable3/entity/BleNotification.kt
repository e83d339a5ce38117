/*
 * A phone notification for the watch: its category (1 incoming call, 127 other), time (ms), the
 * app it came from, sender and text.
 */
package com.valrevia.smable3.entity

import com.bestmafen.baseble.data.BleWritable

data class BleNotification(
    var mCategory: Int = 0,
    var mTime: Long = 0,
    var mPackage: String = "",
    var mTitle: String = "",
    var mContent: String = ""
) : BleWritable() {

    companion object {
        private val EMAIL_PACKAGES = setOf(
            "com.google.android.gm", "com.microsoft.office.outlook", "com.android.email",
            "com.yahoo.mobile.client.android.mail"
        )

        fun isEmail(packageName: String) = packageName in EMAIL_PACKAGES
    }
}
