/*
 * Colours of the current theme.
 */
package com.android.mltcode.paycertificationapi

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Holds no theme state itself; whatever theme the passed context carries decides the colour.
 */
object ThemeManager {
    /**
     * Returns the colour resource as a packed ARGB int, resolved by ContextCompat against the
     * given context.
     */
    fun getColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)
}
