/*
 * A chat-app command between app and watch (type 6 is WhatsApp). From the watch: 1 asks for the
 * login QR, 2 cancels, 3 logs out, 7 asks the status; from the app: 1 the QR (mData), 4 login
 * check, 5 logged in (mAccount, mName), 6 failed.
 */
package com.valrevia.smable3.entity

import com.bestmafen.baseble.data.BleReadable

data class BleChatApp(
    var mType: Int = 0,
    var mCommand: Int = 0,
    var mAccount: String? = null,
    var mName: String? = null,
    var mData: String = ""
) : BleReadable()
