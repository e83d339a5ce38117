/*
 * Stand-in for the app backend (an outside server), run on this machine: it checks access keys
 * and issues tokens, lists the packages it offers for the watch and serves their files, makes
 * call-translation session URLs and transcribes WAV audio. Point Api.BASE_URL at url().
 */
package com.telnevio.smartv3.standin

import com.google.gson.Gson
import com.telnevio.smartv3.model.ExtraPackageData
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.json.JSONObject

/** validKeys: the access keys this backend accepts, as its operator set them up. */
class AppBackendServer(private val validKeys: Set<String>) {
    private val server = MockWebServer()
    private val tokens = ConcurrentHashMap.newKeySet<String>()
    private val files = ConcurrentHashMap<String, Pair<Int, ByteArray>>()
    private val names = ConcurrentHashMap<String, String>()

    /** Every request received, in order. */
    val requests: MutableList<RecordedRequest> = CopyOnWriteArrayList()

    /** The user identities this backend knows. */
    val users: MutableSet<String> = ConcurrentHashMap.newKeySet()

    fun url(): String = server.url("/kotlinweb").toString()

    fun isToken(token: String) = token in tokens

    /** Offers a language pack: its language code, name and file content. */
    fun addLanguagePack(code: Int, name: String, content: ByteArray) {
        files["lang_$code.bin"] = code to content
        names["lang_$code.bin"] = name
    }

    fun start(): AppBackendServer {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests.add(request)
                val path = request.requestUrl!!.encodedPath.removePrefix("/kotlinweb")
                return when {
                    path == "/key/check" -> checkKey(request)
                    path == "/package/list" -> json(Gson().toJson(packages()))
                    path.startsWith("/files/") -> files[path.removePrefix("/files/")]
                        ?.let { MockResponse().setBody(Buffer().write(it.second)) }
                        ?: MockResponse().setResponseCode(404)
                    path == "/translation/url" -> translationUrl(request)
                    path == "/ai/transcriptions" -> transcribe(request)
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        server.start()
        return this
    }

    /** Stops serving; a client still holding a connection does not hold the caller up. */
    fun shutdown() {
        runCatching { server.shutdown() }
    }

    private fun json(body: String) =
        MockResponse().setHeader("Content-Type", "application/json").setBody(body)

    private fun checkKey(request: RecordedRequest): MockResponse {
        val key = JSONObject(request.body.readUtf8()).optString("key")
        if (key !in validKeys) return json(JSONObject().put("valid", false).toString())
        val token = UUID.randomUUID().toString()
        tokens.add(token)
        return json(JSONObject().put("valid", true).put("token", token).toString())
    }

    private fun packages() = files.entries.sortedBy { it.value.first }.map { (fileName, file) ->
        val url = server.url("/kotlinweb/files/$fileName").toString()
        ExtraPackageData(file.first, names[fileName] ?: fileName, url, fileName)
    }

    /** A session for the two languages and the mode, for a known user. */
    private fun translationUrl(request: RecordedRequest): MockResponse {
        val body = JSONObject(request.body.readUtf8())
        if (body.optString("user") !in users) return MockResponse().setResponseCode(401)
        val session = UUID.randomUUID().toString()
        val url = server.url("/kotlinweb/call/$session").newBuilder()
            .addQueryParameter("from", body.optString("from"))
            .addQueryParameter("to", body.optString("to"))
            .addQueryParameter("mode", body.optString("mode"))
            .build()
        return json(JSONObject().put("createUrl", url.toString()).toString())
    }

    /** Reads the WAV header and tells what it heard: its length and format. */
    private fun transcribe(request: RecordedRequest): MockResponse {
        val wav = request.body.readByteArray()
        val start = wav.indexOfSequence("WAVE".toByteArray())
        if (start != 8 || wav.size < 44) return MockResponse().setResponseCode(400)
        fun int(at: Int, n: Int) =
            (0 until n).sumOf { (wav[at + it].toInt() and 0xFF) shl (8 * it) }
        val channels = int(22, 2)
        val rate = int(24, 4)
        val bits = int(34, 2)
        val dataBytes = int(40, 4)
        val ms = dataBytes * 1000L / (rate * channels * bits / 8)
        val text = "$ms ms of speech, $rate Hz, $channels channel"
        return json(JSONObject().put("text", text).toString())
    }

    private fun ByteArray.indexOfSequence(seq: ByteArray): Int =
        (0..size - seq.size).firstOrNull { i -> seq.indices.all { this[i + it] == seq[it] } } ?: -1
}
