/*
 * The watch's language codes, by ISO language.
 */
package com.valrevia.smable3.entity

import java.util.Locale

object Languages {
    private val CODES =
        listOf("zh", "en", "de", "es", "fr", "it", "ja", "ko", "pt", "ru", "ar", "tr", "vi", "th")
    private const val DEFAULT_CODE = 1

    /** The code of the phone's language, or English's when the watch has none for it. */
    fun languageToCode(): Int =
        CODES.indexOf(Locale.getDefault().language).takeIf { it >= 0 } ?: DEFAULT_CODE
}
