/*
 * The app's folders for downloaded files, by kind.
 */
package com.android.mltcode.paycertificationapi

import com.blankj.utilcode.util.Utils
import java.io.File

enum class PathType(val folder: String) {
    LANGUAGE("language")
}

fun directoryFile(type: PathType): File =
    File(Utils.getApp().filesDir, type.folder).apply { mkdirs() }

fun directoryPath(type: PathType): String = directoryFile(type).path
