/*
 * The value span one part of a stacked bar covers.
 */
package com.android.mltcode.paycertificationapi;

public class StackRange {
    public final float from;
    public final float to;

    public StackRange(float from, float to) {
        this.from = from;
        this.to = to;
    }
}
