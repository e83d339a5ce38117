/*
 * What every request to the app's servers carries, and downloads.
 */
package com.telnevio.smartv3.network

import com.blankj.utilcode.util.AppUtils
import com.telnevio.androidnetworklib.method.HttpProgressCallback
import java.io.File
import java.io.IOException
import java.util.Locale
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object NetWorkUtils {
    /** The one HTTP client of the app's requests. */
    val client = OkHttpClient()

    /** The app and the phone, sent as headers with every request. */
    val headersMap: Map<String, String>
        get() = mapOf(
            "App-Version" to (AppUtils.getAppVersionName() ?: ""),
            "Platform" to "android",
            "Language" to Locale.getDefault().toLanguageTag()
        )

    /** A request to url carrying the app's headers. */
    fun request(url: String): Request.Builder =
        Request.Builder().url(url).apply { headersMap.forEach { (k, v) -> header(k, v) } }

    /**
     * Downloads url to dirPath/fileName, reporting percent done; the response is the file's path.
     */
    fun download(
        url: String,
        dirPath: String,
        fileName: String,
        callback: HttpProgressCallback<String>
    ) {
        // enqueue runs the call on OkHttp's dispatcher threads, so every callback method is
        // invoked off the main thread and must post to it before touching views.
        client.newCall(request(url).build()).enqueue(object : Callback {
            // A failure without a message falls back to the exception's own text.
            override fun onFailure(call: Call, e: IOException) =
                callback.handleError(e.message ?: e.toString())

            override fun onResponse(call: Call, response: Response) {
                // use closes the response, and with it the body stream, on every way out,
                // including the early returns.
                response.use {
                    val body = it.body
                    // A non-success status such as 404 is reported as "HTTP 404", and no file is
                    // created.
                    if (!it.isSuccessful || body == null) {
                        callback.handleError("HTTP ${it.code}")
                        return
                    }
                    // An existing file with this name is overwritten. dirPath must already exist,
                    // because nothing here creates it; if it is missing, opening the stream throws
                    // an IOException, which the catch below handles.
                    val file = File(dirPath, fileName)
                    try {
                        // contentLength is -1 when the server sends no length. In that case no
                        // progress is reported, but the download still completes.
                        val total = body.contentLength()
                        var done = 0L
                        val buffer = ByteArray(8192)
                        body.byteStream().use { input ->
                            file.outputStream().use { output ->
                                while (true) {
                                    val n = input.read(buffer)
                                    if (n < 0) break
                                    output.write(buffer, 0, n)
                                    done += n
                                    if (total > 0) {
                                        // Example: 4096 of 16384 bytes gives 4096*100/16384 = 25.
                                        // Multiplying before dividing keeps the fraction, and Long
                                        // arithmetic avoids overflow. The same percent can be
                                        // reported several times.
                                        callback.handleProgress((done * 100 / total).toInt())
                                    }
                                }
                            }
                        }
                    } catch (e: IOException) {
                        // The partly written file is deleted, so a failed download leaves nothing
                        // at the target path.
                        file.delete()
                        callback.handleError(e.message ?: e.toString())
                        return
                    }
                    // This runs only after both streams have closed, so the file is complete when
                    // its path is handed over.
                    callback.handleResponse(file.path)
                }
            }
        })
    }
}
