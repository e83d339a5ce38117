/*
 * Logs the gateway's answer to a text sent from the watch.
 */
package com.telnevio.smartv3.biz.wa

import com.android.mltcode.paycertificationapi.AppLogger
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.telnevio.smartv3.biz.wa.data.WAResponse

/**
 * Neither branch passes anything on or retries, so the outcome shows up only in the log.
 */
class SendTextListener : ParsedRequestListener<WAResponse> {
    override fun onResponse(response: WAResponse?) {
        AppLogger.log("${WAManager.TAG} sendText -> $response")
    }

    /**
     * An error is logged with its detail and then dropped.
     */
    override fun onError(anError: ANError) {
        AppLogger.log("${WAManager.TAG} sendText onError -> ${anError.errorDetail}")
    }
}
