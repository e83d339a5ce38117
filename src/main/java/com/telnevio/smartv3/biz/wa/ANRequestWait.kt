/*
 * Sends the request and hands its parsed reply to the listener before returning.
 */
package com.telnevio.smartv3.biz.wa

import com.androidnetworking.common.ANRequest
import com.androidnetworking.interfaces.ParsedRequestListener
import com.google.gson.reflect.TypeToken

internal fun <T> ANRequest.getAsParsedAndWait(
    type: TypeToken<T>,
    listener: ParsedRequestListener<T>
) {
    val response = executeForParsed(type)
    if (response.isSuccess) {
        listener.onResponse(response.result)
    } else {
        listener.onError(response.error)
    }
}
