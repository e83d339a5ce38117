/*
 * Stand-in for MPAndroidChart's BarEntry (served only from JitPack, which this build cannot
 * reach): one bar at x, with a single value or a stack of values, and optional data.
 */
package com.github.mikephil.charting.data;

public class BarEntry {
    private final float x;
    private final float y;
    private final float[] yVals;
    private Object data;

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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
