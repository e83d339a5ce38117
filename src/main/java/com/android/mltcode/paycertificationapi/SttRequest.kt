/*
 * One speech-to-text result of the SparkChain flow: the recognised and translated text, its
 * confidence, the audio it came from, the two languages and which side spoke (ChatShowType flag).
 */
package com.android.mltcode.paycertificationapi

data class SttRequest(
    val originalText: String? = null,
    val translatedText: String? = null,
    val confidence: Double? = null,
    val audioPath: String? = null,
    val sourceLanguage: String? = null,
    val targetLanguage: String? = null,
    val chatShowType: Int? = null
)
