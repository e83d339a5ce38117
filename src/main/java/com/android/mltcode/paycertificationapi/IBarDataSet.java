/*
 * A set of bars: its entries, colours, border, shadow, highlight settings and label style.
 */
package com.android.mltcode.paycertificationapi;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public interface IBarDataSet extends TextStyle {
    YAxis.AxisDependency getAxisDependency();

    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    /** The entry at x (the first, if several), or null. */
    BarEntry getEntryForXValue(float x, float y);

    int getEntryIndex(BarEntry entry);

    /** How many values each entry stacks (1 when none does). */
    int getStackSize();

    List<Integer> getColors();

    int getColor();

    int getColor(int index);

    GradientColor getGradientColor();

    List<GradientColor> getGradientColors();

    GradientColor getGradientColor(int index);

    int getBarBorderColor();

    float getBarBorderWidth();

    int getBarShadowColor();

    boolean isHighlightEnabled();

    int getHighLightColor();

    int getHighLightAlpha();
}
