/*
 * The gateway's answer on a session's login: whether it is logged in, and the account.
 */
package com.telnevio.smartv3.biz.wa.data

data class WAProfile(val success: Boolean = false, val result: WAUserInfo? = null)
