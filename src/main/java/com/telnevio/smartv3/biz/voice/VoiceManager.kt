/*
 * Speech services of the app backend.
 */
package com.telnevio.smartv3.biz.voice

import com.telnevio.smartv3.network.Api
import com.telnevio.smartv3.network.NetWorkUtils
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import org.json.JSONObject

object VoiceManager {
    /** Hears the text of a transcribed clip, or why there is none. */
    interface TranscriptionListener {
        /**
         * Called only with non-empty text.
         */
        fun onResult(text: String)
        fun onError(error: String)
    }

    /** Has the backend transcribe a WAV clip. */
    fun aiTranscriptionsAudio(wav: File, callback: TranscriptionListener) {
        // The WAV file itself is the request body, posted as audio/wav; OkHttp reads it while
        // sending, so the file must still exist then.
        val request = NetWorkUtils.request("${Api.BASE_URL}/ai/transcriptions")
            .post(wav.asRequestBody("audio/wav".toMediaType())).build()
        NetWorkUtils.client.newCall(request).enqueue(object : Callback {
            // Reports the exception's message, or its string form when it has none; both callbacks
            // run on OkHttp's thread, not the main thread.
            override fun onFailure(call: Call, e: IOException) =
                callback.onError(e.message ?: e.toString())

            override fun onResponse(call: Call, response: Response) {
                // A non-2xx reply, a missing body, or a JSON object without a text field all end
                // as the same "no transcript" error.
                val text = response.use { if (it.isSuccessful) it.body?.string() else null }
                    ?.let { JSONObject(it).optString("text") }
                if (text.isNullOrEmpty()) {
                    callback.onError("no transcript")
                } else {
                    callback.onResult(text)
                }
            }
        })
    }
}
