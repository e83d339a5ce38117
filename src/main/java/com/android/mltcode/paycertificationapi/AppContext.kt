/*
 * The running application, for code that has no Context of its own.
 */
package com.android.mltcode.paycertificationapi

import android.app.Application
import com.blankj.utilcode.util.Utils

object AppContext {
    val app: Application get() = Utils.getApp()
}
