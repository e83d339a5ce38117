/*
 * The plain IBarDataSet: entries with colours and styles set on it.
 */
package com.android.mltcode.paycertificationapi;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stores a list of BarEntry and public styling fields that a bar renderer reads through the
 * IBarDataSet getters. The given list is kept as is, so later changes the caller makes to it show
 * up in counts and lookups. Colours and gradients are picked by index modulo their list length.
 */
public class BarDataSet implements IBarDataSet {
    private final List<BarEntry> entries;
    /**
     * Starts with one colour so getColor() and getColor(i) work before any are set; an emptied
     * list makes both throw.
     */
    public List<Integer> colors =
            new ArrayList<>(Collections.singletonList(Color.rgb(140, 234, 255)));
    /**
     * Both gradient fields stay null until set; getGradientColor(int) needs gradientColors to be a
     * non-empty list.
     */
    public GradientColor gradientColor;
    public List<GradientColor> gradientColors;
    public int barBorderColor = Color.BLACK;
    public float barBorderWidth;
    public int barShadowColor = Color.rgb(215, 215, 215);
    public boolean highlightEnabled = true;
    public int highLightColor = Color.rgb(255, 187, 115);
    public int highLightAlpha = 120;
    public Typeface typeface = Typeface.DEFAULT;
    public float textSize = 17f;

    public BarDataSet(List<BarEntry> entries) {
        this.entries = entries;
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        // Every set is plotted against the left axis.
        return YAxis.AxisDependency.LEFT;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public BarEntry getEntryForIndex(int index) {
        return entries.get(index);
    }

    /**
     * Returns the first entry whose x equals x exactly; y plays no part, and null means no match.
     */
    @Override
    public BarEntry getEntryForXValue(float x, float y) {
        for (BarEntry entry : entries) {
            if (entry.getX() == x) {
                return entry;
            }
        }
        return null;
    }

    @Override
    public int getEntryIndex(BarEntry entry) {
        return entries.indexOf(entry);
    }

    /**
     * The most y values any stacked entry has, or 1 when none is stacked: entries with 2 and 3
     * values give 3. BaseBarRenderer multiplies it by four per entry to size each BarBuffer.
     */
    @Override
    public int getStackSize() {
        int size = 1;
        for (BarEntry entry : entries) {
            if (entry.getYVals() != null) {
                size = Math.max(size, entry.getYVals().length);
            }
        }
        return size;
    }

    @Override
    public List<Integer> getColors() {
        return colors;
    }

    @Override
    public int getColor() {
        return colors.get(0);
    }

    @Override
    public int getColor(int index) {
        // Cycles through the colours: with three colours, index 4 uses colour 1.
        return colors.get(index % colors.size());
    }

    @Override
    public GradientColor getGradientColor() {
        return gradientColor;
    }

    @Override
    public List<GradientColor> getGradientColors() {
        return gradientColors;
    }

    @Override
    public GradientColor getGradientColor(int index) {
        return gradientColors.get(index % gradientColors.size());
    }

    @Override
    public int getBarBorderColor() {
        return barBorderColor;
    }

    @Override
    public float getBarBorderWidth() {
        return barBorderWidth;
    }

    @Override
    public int getBarShadowColor() {
        return barShadowColor;
    }

    @Override
    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    @Override
    public int getHighLightColor() {
        return highLightColor;
    }

    @Override
    public int getHighLightAlpha() {
        return highLightAlpha;
    }

    @Override
    public Typeface getTypeface() {
        return typeface;
    }

    @Override
    public float getTextSize() {
        return textSize;
    }
}
