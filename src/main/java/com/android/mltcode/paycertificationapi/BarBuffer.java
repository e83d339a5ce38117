/*
 * The rectangles of a data set's bars in values: left, top, right, bottom per bar, or per stack
 * part for stacked entries, scaled by the animation phases.
 */
package com.android.mltcode.paycertificationapi;

import com.github.mikephil.charting.data.BarEntry;

/**
 * Fills a float array with four values per bar (left, top, right, bottom) in chart value units,
 * for a transformer to map to pixels later. feed restarts at the front of the array on each call,
 * so the array needs four floats per entry and per stack part; size() tells how many floats the
 * last feed wrote.
 */
public class BarBuffer {
    public final float[] buffer;
    private int index;
    private float phaseX = 1f;
    private float phaseY = 1f;
    private float barWidth = 1f;
    private boolean inverted;

    public BarBuffer(int size) {
        buffer = new float[size];
    }

    public void setPhases(float phaseX, float phaseY) {
        this.phaseX = phaseX;
        this.phaseY = phaseY;
    }

    /** The data set the bars come from; the buffer does not need it. */
    public void setDataSet(int index) {
    }

    public void setInverted(boolean inverted) {
        this.inverted = inverted;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    /** How many floats feed wrote. */
    public int size() {
        return index;
    }

    private void addBar(float left, float top, float right, float bottom) {
        buffer[index++] = left;
        // When inverted, the stored top is the bar's lower value and the stored bottom its upper
        // one.
        buffer[index++] = inverted ? bottom : top;
        buffer[index++] = right;
        buffer[index++] = inverted ? top : bottom;
    }

    public void feed(IBarDataSet data) {
        index = 0;
        // Only the share of entries the x animation has reached is fed, rounded up: 10 entries at
        // phaseX 0.25 give ceil(2.5) = 3 bars.
        int count = (int) Math.ceil(data.getEntryCount() * phaseX);
        float half = barWidth / 2f;
        for (int i = 0; i < count; i++) {
            BarEntry e = data.getEntryForIndex(i);
            float x = e.getX();
            float[] vals = e.getYVals();
            if (vals == null) {
                float y = e.getY();
                // A plain bar runs between zero and y: y = 5 gives top 5 and bottom 0, y = -3
                // gives top 0 and bottom -3, both scaled by phaseY.
                addBar(x - half, (y >= 0 ? y : 0) * phaseY, x + half, (y <= 0 ? y : 0) * phaseY);
            } else {
                float posY = 0f;
                // Positive parts stack up from zero, negative parts start at the total negative
                // depth and climb toward zero: values {2, -1, 3, -4} give parts 0..2, -5..-4, 2..5
                // and -4..0.
                float negY = -e.getNegativeSum();
                for (float value : vals) {
                    float yStart;
                    float yEnd;
                    if (value >= 0) {
                        yStart = posY;
                        yEnd = posY + value;
                        posY = yEnd;
                    } else {
                        yStart = negY;
                        yEnd = negY + Math.abs(value);
                        negY += Math.abs(value);
                    }
                    // max and min put the higher end in top, whichever direction the part was
                    // stacked.
                    addBar(x - half, Math.max(yStart, yEnd) * phaseY,
                            x + half, Math.min(yStart, yEnd) * phaseY);
                }
            }
        }
    }
}
