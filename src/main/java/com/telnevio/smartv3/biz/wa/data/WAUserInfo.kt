/*
 * The account a session is logged in to.
 */
package com.telnevio.smartv3.biz.wa.data

data class WAUserInfo(val phoneNumber: String? = null, val pushname: String = "")
