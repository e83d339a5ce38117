/*
 * A package the backend offers for the watch: its type (a language pack's language code), where
 * to get it and the file name to keep it under.
 */
package com.telnevio.smartv3.model

data class ExtraPackageData(
    val type: Int,
    val name: String,
    val fileUrl: String,
    val fileName: String
)
