/*
 * The app's key-value stores: the app's own, and the signed-in chat user's.
 */
package com.android.mltcode.paycertificationapi

import com.blankj.utilcode.util.SPUtils

object AppStorage {
    fun sp(): SPUtils = SPUtils.getInstance()

    fun userSp(): SPUtils = SPUtils.getInstance("chat_user")
}
