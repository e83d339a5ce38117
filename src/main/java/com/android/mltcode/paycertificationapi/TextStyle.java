/*
 * The typeface and size value labels are drawn in.
 */
package com.android.mltcode.paycertificationapi;

import android.graphics.Typeface;

public interface TextStyle {
    Typeface getTypeface();

    float getTextSize();
}
