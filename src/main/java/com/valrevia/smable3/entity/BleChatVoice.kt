/*
 * Voice from the watch's chat app: mode 0 records a voice note for mToUserId, mode 1 asks for a
 * transcript; status 0 start, 1 data (Opus packets in mPacket), 2 end, 3 cancel.
 */
package com.valrevia.smable3.entity

import com.bestmafen.baseble.data.BleReadable

data class BleChatVoice(
    var mType: Int = 0,
    var mMode: Int = 0,
    var mStatus: Int = 0,
    var mPacket: ByteArray = ByteArray(0),
    var mToUserId: String = ""
) : BleReadable()
