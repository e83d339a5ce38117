/*
 * App strings for code without a Context.
 */
package com.telnevio.smartv3.util

import androidx.annotation.StringRes
import com.blankj.utilcode.util.Utils

fun resString(@StringRes id: Int): String = Utils.getApp().getString(id)
