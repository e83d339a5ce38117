/*
 * What every request to the app's servers carries, and downloads.
 */
package com.telnevio.smartv3.network

import com.blankj.utilcode.util.AppUtils
import java.util.Locale

object NetWorkUtils {
    /** The app and the phone, sent as headers with every request. */
    val headersMap: Map<String, String>
        get() = mapOf(
            "App-Version" to (AppUtils.getAppVersionName() ?: ""),
            "Platform" to "android",
            "Language" to Locale.getDefault().toLanguageTag()
        )
}
