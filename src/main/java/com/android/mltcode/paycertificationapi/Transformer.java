/*
 * Turns chart values into pixels: x from [xMin, xMax] across the content width, y from
 * [yMin, yMax] up the content height.
 */
package com.android.mltcode.paycertificationapi;

import android.graphics.RectF;

public class Transformer {
    private final ViewPortHandler viewPortHandler;
    private final float xMin;
    private final float xMax;
    private final float yMin;
    private final float yMax;

    public Transformer(ViewPortHandler viewPortHandler, float xMin, float xMax, float yMin,
            float yMax) {
        this.viewPortHandler = viewPortHandler;
        this.xMin = xMin;
        this.xMax = xMax;
        this.yMin = yMin;
        this.yMax = yMax;
    }

    private float xToPixel(float x) {
        return viewPortHandler.contentLeft()
                + (x - xMin) / (xMax - xMin)
                * (viewPortHandler.contentRight() - viewPortHandler.contentLeft());
    }

    private float yToPixel(float y) {
        return viewPortHandler.contentBottom()
                - (y - yMin) / (yMax - yMin)
                * (viewPortHandler.contentBottom() - viewPortHandler.contentTop());
    }

    /** Points as x, y pairs, converted in place. */
    public void pointValuesToPixel(float[] points) {
        for (int i = 0; i + 1 < points.length; i += 2) {
            points[i] = xToPixel(points[i]);
            points[i + 1] = yToPixel(points[i + 1]);
        }
    }

    /** A value rectangle (top the larger value) converted in place. */
    public void rectValueToPixel(RectF rect) {
        rect.set(xToPixel(rect.left), yToPixel(rect.top),
                xToPixel(rect.right), yToPixel(rect.bottom));
    }
}
