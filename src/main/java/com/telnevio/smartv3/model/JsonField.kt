/*
 * A model stored as JSON text.
 */
package com.telnevio.smartv3.model

import com.google.gson.Gson

interface JsonField {
    fun toJson(): String = Gson().toJson(this)
}
