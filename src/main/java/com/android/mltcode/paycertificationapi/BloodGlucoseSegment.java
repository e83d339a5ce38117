/*
 * A blood glucose band (mmol/L) and the colour it is drawn in.
 */
package com.android.mltcode.paycertificationapi;

public class BloodGlucoseSegment {
    private final float min;
    private final float max;
    private final int color;

    public BloodGlucoseSegment(float min, float max, int color) {
        this.min = min;
        this.max = max;
        this.color = color;
    }

    public float getMin() {
        return min;
    }

    public float getMax() {
        return max;
    }

    public int getColor() {
        return color;
    }
}
