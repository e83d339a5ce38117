/*
 * What a renderer asks a chart: its data and how many entries may show value labels.
 */
package com.android.mltcode.paycertificationapi;

public interface ChartDataProvider {
    BarData getData();

    int getMaxVisibleCount();
}
