/*
 * The chart's content area in pixels and its horizontal zoom.
 */
package com.android.mltcode.paycertificationapi;

import android.graphics.RectF;

public class ViewPortHandler {
    public final RectF mContentRect = new RectF();
    public float mScaleX = 1f;

    public ViewPortHandler(float left, float top, float right, float bottom) {
        mContentRect.set(left, top, right, bottom);
    }

    public float contentTop() {
        return mContentRect.top;
    }

    public float contentBottom() {
        return mContentRect.bottom;
    }

    public float contentLeft() {
        return mContentRect.left;
    }

    public float contentRight() {
        return mContentRect.right;
    }

    /** A pixel x at or right of the left edge (within a pixel's rounding). */
    public boolean isInBoundsLeft(float x) {
        return mContentRect.left <= x + 1;
    }

    /** A pixel x at or left of the right edge (within a pixel's rounding). */
    public boolean isInBoundsRight(float x) {
        return mContentRect.right >= x - 1;
    }

    public float getScaleX() {
        return mScaleX;
    }
}
