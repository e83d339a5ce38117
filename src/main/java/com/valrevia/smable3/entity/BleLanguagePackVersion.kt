/*
 * The version of the language pack on the watch.
 */
package com.valrevia.smable3.entity

import com.bestmafen.baseble.data.BleReadable

data class BleLanguagePackVersion(
    var mVersion: Int = 0,
    var mLanguageCode: Int = 0
) : BleReadable()
