/*
 * Rounding and array helpers for the body-composition ranges.
 */
package com.android.mltcode.paycertificationapi;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class ValueRounder {
    private ValueRounder() {}

    /** Rounds half up to scale decimal places. */
    public static double round(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /** A copy of arr with the element at index replaced; arr itself is left as it is. */
    public static double[] replaceAt(double[] arr, int index, double value) {
        double[] copy = arr.clone();
        copy[index] = value;
        return copy;
    }
}
