/*
 * Keeps the logged-in account; tells whether the session is logged in.
 */
package com.telnevio.smartv3.biz.wa

import com.android.mltcode.paycertificationapi.AppStorage
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.google.gson.Gson
import com.telnevio.smartv3.biz.wa.data.WAProfile
import com.telnevio.smartv3.biz.wa.data.WAUserInfo

class ProfileListener(private val callback: ((Boolean) -> Unit)?) :
    ParsedRequestListener<WAProfile> {
    override fun onResponse(response: WAProfile?) {
        // The account is kept only when the reply says success and carries a result; otherwise
        // nothing is stored and the callback gets false.
        val account = response?.takeIf { it.success }?.result
        // The account is stored as Gson JSON under the WAUserInfo class name, the same key
        // LogoutListener removes.
        account?.let { AppStorage.userSp().put(WAUserInfo::class.java.name, Gson().toJson(it)) }
        callback?.invoke(account != null)
    }

    override fun onError(anError: ANError) {
        callback?.invoke(false)
    }
}
