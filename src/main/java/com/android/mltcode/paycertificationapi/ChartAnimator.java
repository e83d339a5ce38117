/*
 * How far the chart's appear animation has got along x and y (0 to 1).
 */
package com.android.mltcode.paycertificationapi;

public class ChartAnimator {
    public float mPhaseX = 1f;
    public float mPhaseY = 1f;

    public float getPhaseX() {
        return mPhaseX;
    }

    public float getPhaseY() {
        return mPhaseY;
    }
}
