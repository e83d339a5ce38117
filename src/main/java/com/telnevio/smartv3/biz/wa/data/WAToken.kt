/*
 * The gateway's token for a session.
 */
package com.telnevio.smartv3.biz.wa.data

data class WAToken(
    val status: String? = null,
    val session: String? = null,
    val token: String? = null
)
