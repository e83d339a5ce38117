/*
 * A bar chart as its renderers see it: the data, one value-to-pixel transformer for both axes,
 * and the chart's switches.
 */
package com.android.mltcode.paycertificationapi;

import com.github.mikephil.charting.components.YAxis;

/**
 * Holds a BarData and one Transformer and answers a bar renderer's queries from public fields the
 * caller sets directly. getData and getBarData return the same object, and every axis argument is
 * ignored, so both y axes share one transformer and one inverted switch.
 */
public class BarChartModel implements BarChartDataProvider {
    private final BarData data;
    private final Transformer transformer;
    /**
     * Returned by getMaxVisibleCount, the limit on how many entries may show value labels.
     */
    public int maxVisibleCount = 100;
    public boolean drawBarShadow;
    public boolean inverted;
    public boolean highlightFullBar;

    public BarChartModel(BarData data, Transformer transformer) {
        this.data = data;
        this.transformer = transformer;
    }

    @Override
    public BarData getData() {
        return data;
    }

    @Override
    public int getMaxVisibleCount() {
        return maxVisibleCount;
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return transformer;
    }

    @Override
    public BarData getBarData() {
        return data;
    }

    @Override
    public boolean isDrawBarShadowEnabled() {
        return drawBarShadow;
    }

    @Override
    public boolean isInverted(YAxis.AxisDependency axis) {
        return inverted;
    }

    @Override
    public boolean isHighlightFullBarEnabled() {
        return highlightFullBar;
    }
}
