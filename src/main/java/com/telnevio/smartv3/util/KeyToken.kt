/*
 * Access tokens the backend issued for valid keys.
 */
package com.telnevio.smartv3.util

import com.blankj.utilcode.util.SPUtils
import com.telnevio.smartv3.biz.DeviceInfoChecker

/** The token kept for the key by DeviceInfoChecker.checkKeyValid, or null. */
fun getKeyToken(key: String): String? =
    SPUtils.getInstance().getString(DeviceInfoChecker.tokenKey(key), null)
