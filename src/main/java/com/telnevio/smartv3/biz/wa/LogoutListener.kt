/*
 * Forgets the account once the gateway logged the session out.
 */
package com.telnevio.smartv3.biz.wa

import com.android.mltcode.paycertificationapi.AppStorage
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.telnevio.smartv3.biz.wa.data.WAResponse
import com.telnevio.smartv3.biz.wa.data.WAUserInfo

class LogoutListener(private val callback: ((Boolean) -> Unit)?) :
    ParsedRequestListener<WAResponse> {
    /**
     * The status is not checked, so any parsed reply, even null, removes the account stored under
     * the WAUserInfo class name and reports true.
     */
    override fun onResponse(response: WAResponse?) {
        AppStorage.userSp().remove(WAUserInfo::class.java.name)
        callback?.invoke(true)
    }

    /**
     * On error the stored account is kept and the callback gets false.
     */
    override fun onError(anError: ANError) {
        callback?.invoke(false)
    }
}
