/*
 * Text without its styling.
 */
package com.android.mltcode.paycertificationapi

/** The characters alone, without spans. */
fun CharSequence.toPlainString(): String = StringBuilder(this).toString()
