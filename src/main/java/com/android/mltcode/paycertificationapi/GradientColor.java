/*
 * A bar's two gradient colours, bottom to top.
 */
package com.android.mltcode.paycertificationapi;

/**
 * Immutable pair of colour ints fixed at construction, read back unchanged by the two getters,
 * with no check on either value.
 */
public class GradientColor {
    private final int startColor;
    private final int endColor;

    public GradientColor(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    public int getStartColor() {
        return startColor;
    }

    public int getEndColor() {
        return endColor;
    }
}
