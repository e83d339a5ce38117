/*
 * Keeps the session's token; tells whether there is one.
 */
package com.telnevio.smartv3.biz.wa

import com.android.mltcode.paycertificationapi.AppLogger
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.telnevio.smartv3.biz.wa.data.WAToken

class AuthTokenListener(private val callback: ((Boolean) -> Unit)?) :
    ParsedRequestListener<WAToken> {
    /**
     * A null response, a null token and an empty token all count as failure: nothing is saved and
     * the callback gets false.
     */
    override fun onResponse(response: WAToken?) {
        val token = response?.token
        if (!token.isNullOrEmpty()) WAManager.saveAuthToken(token)
        callback?.invoke(!token.isNullOrEmpty())
    }

    /**
     * An error only logs its detail and reports false; any token saved earlier stays in place.
     */
    override fun onError(anError: ANError) {
        AppLogger.log("${WAManager.TAG} AuthToken onError -> ${anError.errorDetail}")
        callback?.invoke(false)
    }
}
