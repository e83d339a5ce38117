/*
 * The app's own files.
 */
package com.android.mltcode.paycertificationapi

import java.io.File

object AppFiles {
    /** A file of that name in the app's files folder. */
    fun file(context: AppContext, name: String): File = File(context.app.filesDir, name)
}
