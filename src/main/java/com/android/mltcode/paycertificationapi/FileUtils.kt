/*
 * File helpers.
 */
package com.android.mltcode.paycertificationapi

import java.io.File

object FileUtils {
    /** Deletes the file if it is there; true when it is gone afterwards. */
    fun deleteFile(file: File?): Boolean = file == null || !file.exists() || file.delete()
}
