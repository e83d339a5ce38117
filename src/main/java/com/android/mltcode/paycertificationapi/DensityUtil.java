/*
 * Screen density conversions.
 */
package com.android.mltcode.paycertificationapi;

import android.content.res.Resources;

/**
 * Converts dp to pixels with the system display density: at density 2.75, 4.5 dp becomes 12.375
 * px.
 */
public final class DensityUtil {
    private DensityUtil() {}

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
