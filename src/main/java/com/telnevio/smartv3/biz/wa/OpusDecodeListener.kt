/*
 * Appends the decoded PCM to WAManager.pcmFile.
 */
package com.telnevio.smartv3.biz.wa

import com.blankj.utilcode.util.FileIOUtils
import com.telnevio.smartv3.biz.voice.OpusManager

class OpusDecodeListener : OpusManager.DecodeListener {
    /**
     * The true flag appends, so each chunk lands at the end of the file in the order onDecoded is
     * called.
     */
    override fun onDecoded(pcm: ByteArray) {
        FileIOUtils.writeFileFromBytesByStream(WAManager.pcmFile, pcm, true)
    }
}
