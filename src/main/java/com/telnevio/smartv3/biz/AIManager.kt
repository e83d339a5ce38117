/*
 * Requests to the app backend's AI services.
 */
package com.telnevio.smartv3.biz

import android.os.Handler
import android.os.Looper
import com.android.mltcode.paycertificationapi.AppConfig
import com.telnevio.smartv3.network.Api
import com.telnevio.smartv3.network.NetWorkUtils
import java.io.IOException
import java.io.Serializable
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

object AIManager {
    private val main = Handler(Looper.getMainLooper())

    /** A live call-translation session: the page that runs it. */
    data class TranslationUrl(val createUrl: String) : Serializable

    /**
     * Asks for a call-translation session between two speech languages, "video" or "audio";
     * the callback gets it on the main thread, or null.
     */
    fun requestTranslationUrl(
        fromAsr: String,
        toAsr: String,
        mode: String,
        callback: (TranslationUrl?) -> Unit
    ) {
        val body = JSONObject().put("from", fromAsr).put("to", toAsr).put("mode", mode)
            .put("user", AppConfig.getUserIdentity()).toString()
        val request = NetWorkUtils.request("${Api.BASE_URL}/translation/url")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        NetWorkUtils.client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { callback(null) }
            }

            override fun onResponse(call: Call, response: Response) {
                val url = response.use { if (it.isSuccessful) it.body?.string() else null }
                    ?.let { JSONObject(it).optString("createUrl") }?.takeIf { it.isNotEmpty() }
                main.post { callback(url?.let { TranslationUrl(it) }) }
            }
        })
    }
}
