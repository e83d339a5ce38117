/*
 * Checks with the app backend: whether an access key is valid (its token is then kept for
 * getKeyToken), and, per entry, which packages the backend offers for the watch.
 */
package com.telnevio.smartv3.biz

import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.telnevio.smartv3.model.ExtraPackageData
import com.telnevio.smartv3.network.Api
import com.telnevio.smartv3.network.NetWorkUtils
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

enum class DeviceInfoChecker(private val packageType: String) {
    LANGUAGE("language");

    /** Receives the packages the backend offers, or null when it could not be asked. */
    fun interface CheckCallback {
        fun onChecked(packages: Array<ExtraPackageData>?)
    }

    /** Asks the backend for the packages of this kind. */
    fun check(callback: CheckCallback) {
        val url = "${Api.BASE_URL}/package/list?type=$packageType"
        call(NetWorkUtils.request(url).get().build()) { body ->
            val packages = body?.let { Gson().fromJson(it, Array<ExtraPackageData>::class.java) }
            callback.onChecked(packages)
        }
    }

    companion object {
        internal fun tokenKey(key: String) = "KEY_TOKEN_$key"

        /** Asks the backend whether the key is valid; a valid key's token is kept. */
        fun checkKeyValid(key: String, callback: (Boolean) -> Unit) {
            val body = JSONObject().put("key", key).toString()
                .toRequestBody("application/json".toMediaType())
            call(NetWorkUtils.request("${Api.BASE_URL}/key/check").post(body).build()) { response ->
                val json = response?.let { JSONObject(it) }
                val valid =
                    json?.optBoolean("valid") == true && json.optString("token").isNotEmpty()
                if (valid) SPUtils.getInstance().put(tokenKey(key), json!!.optString("token"))
                callback(valid)
            }
        }

        /** Sends the request; the body of a successful reply, else null. */
        private fun call(request: Request, onResult: (String?) -> Unit) {
            NetWorkUtils.client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) = onResult(null)

                override fun onResponse(call: Call, response: Response) {
                    val body = response.use { if (it.isSuccessful) it.body?.string() else null }
                    onResult(body)
                }
            })
        }
    }
}
