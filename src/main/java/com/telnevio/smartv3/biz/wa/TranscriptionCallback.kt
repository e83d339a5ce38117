/*
 * Sends the transcript to the watch, or the error text when there is none.
 */
package com.telnevio.smartv3.biz.wa

import com.telnevio.smartv3.biz.voice.VoiceManager

class TranscriptionCallback : VoiceManager.TranscriptionListener {
    override fun onResult(text: String) = WAManager.sendVoiceTextToDevice(text)

    override fun onError(error: String) = WAManager.sendAudioTextToDevice()
}
