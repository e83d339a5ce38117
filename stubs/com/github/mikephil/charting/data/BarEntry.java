/*
 * Stand-in for MPAndroidChart's BarEntry (served only from JitPack, which this build cannot
 * reach): one bar at x, with a single value or a stack of values, and optional data. Its stack
 * ranges are the app's StackRange, the type the app's renderer reads them as.
 */
package com.github.mikephil.charting.data;

import com.android.mltcode.paycertificationapi.StackRange;

public class BarEntry {
    private final float x;
    private final float y;
    private final float[] yVals;
    private final Object data;

    public BarEntry(float x, float y) {
        this(x, y, null);
    }

    public BarEntry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
        this.yVals = null;
        this.data = data;
    }

    /** A stacked bar; its y is the sum of the stack. */
    public BarEntry(float x, float[] yVals) {
        this.x = x;
        this.yVals = yVals;
        float sum = 0f;
        for (float v : yVals) {
            sum += v;
        }
        this.y = sum;
        this.data = null;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float[] getYVals() {
        return yVals;
    }

    public boolean isStacked() {
        return yVals != null;
    }

    public float getPositiveSum() {
        return sum(true);
    }

    /** The sum of the negative stack values, as a positive number. */
    public float getNegativeSum() {
        return sum(false);
    }

    private float sum(boolean positive) {
        float sum = 0f;
        if (yVals != null) {
            for (float v : yVals) {
                if (positive ? v > 0 : v < 0) {
                    sum += Math.abs(v);
                }
            }
        }
        return sum;
    }

    /** The span each stack value covers, bottom up from 0 (negatives down from 0). */
    public StackRange[] getRanges() {
        if (yVals == null) {
            return new StackRange[0];
        }
        StackRange[] ranges = new StackRange[yVals.length];
        float negRemain = -getNegativeSum();
        float posRemain = 0f;
        for (int i = 0; i < yVals.length; i++) {
            float value = yVals[i];
            if (value < 0) {
                ranges[i] = new StackRange(negRemain, negRemain - value);
                negRemain -= value;
            } else {
                ranges[i] = new StackRange(posRemain, posRemain + value);
                posRemain += value;
            }
        }
        return ranges;
    }

    public Object getData() {
        return data;
    }
}
