/*
 * A chat message between app and watch: chat app type, message type (0 text), whether it is a
 * group, sender and receiver, time (ms) and text.
 */
package com.valrevia.smable3.entity

import com.bestmafen.baseble.data.BleReadable

data class BleChatMessage(
    var mType: Int = 0,
    var mMessageType: Int = 0,
    var mIsGroup: Int = 0,
    var mFromUserId: String = "",
    var mFromUserName: String = "",
    var mToUserId: String = "",
    var mToUserName: String = "",
    var mTime: Long = 0,
    var mContent: String = ""
) : BleReadable()
