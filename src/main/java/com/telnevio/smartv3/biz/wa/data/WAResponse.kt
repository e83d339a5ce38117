/*
 * A plain result from the gateway.
 */
package com.telnevio.smartv3.biz.wa.data

data class WAResponse(val status: String? = null)
