/*
 * What a bar renderer asks a bar chart.
 */
package com.android.mltcode.paycertificationapi;

import com.github.mikephil.charting.components.YAxis;

public interface BarChartDataProvider extends ChartDataProvider {
    Transformer getTransformer(YAxis.AxisDependency axis);

    BarData getBarData();

    boolean isDrawBarShadowEnabled();

    boolean isInverted(YAxis.AxisDependency axis);

    boolean isHighlightFullBarEnabled();
}
