/*
 * A language of call translation: its name and the speech-recognition language the server uses.
 */
package com.telnevio.smartv3.model

import java.io.Serializable

data class LanguageTranslationData(val name: String, val asrLanguage: String) : Serializable

/** The languages a call can be translated between. */
fun getCallTranslationLanguageList(): List<LanguageTranslationData> = listOf(
    LanguageTranslationData("English", "en-US"),
    LanguageTranslationData("中文", "zh-CN"),
    LanguageTranslationData("日本語", "ja-JP"),
    LanguageTranslationData("Español", "es-ES"),
    LanguageTranslationData("Français", "fr-FR"),
    LanguageTranslationData("Deutsch", "de-DE")
)
