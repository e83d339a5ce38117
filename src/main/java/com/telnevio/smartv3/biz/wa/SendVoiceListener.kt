/*
 * Whatever the outcome, the next voice note may go.
 */
package com.telnevio.smartv3.biz.wa

import com.android.mltcode.paycertificationapi.AppLogger
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.telnevio.smartv3.biz.wa.data.WAResponse

/**
 * Both branches clear the sending flag through WAManager, but only the error branch logs, so a
 * success leaves no trace here.
 */
class SendVoiceListener : ParsedRequestListener<WAResponse> {
    override fun onResponse(response: WAResponse?) {
        // The reply's status is not looked at.
        WAManager.setSendingVoice(false)
    }

    override fun onError(anError: ANError) {
        AppLogger.log("${WAManager.TAG} sendVoice onError -> ${anError.errorDetail}")
        WAManager.setSendingVoice(false)
    }
}
