/*
 * Serves as the base for chart drawers. The constructor stores the data provider, passes the
 * viewport handler to DataRenderer and builds four Paint objects with default styles. Subclasses
 * implement buffer setup and the drawing of data, values, highlights and extras on a Canvas. The
 * Paint fields are public and the getters return the same instances, so any change a caller makes
 * affects later drawing.
 */
package com.android.mltcode.paycertificationapi;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public abstract class ChartRenderer extends DataRenderer {

    /**
     * 图表的引用
     */
    public BarChartDataProvider chart;

    /**
     * 主要呈现的绘制绘画
     */
    public Paint bitmapPaint;

    /**
     * 绘制数据点的绘制范围
     */
    public Paint fillPaint;

    /**
     * 绘制值的绘制范围
     */
    public Paint valuePaint;

    /**
     * 与高亮绘制相关的范围
     */
    public Paint borderPaint;

    public ChartRenderer(BarChartDataProvider chart, ViewPortHandler viewPortHandler) {
        super(viewPortHandler);

        this.chart = chart;

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        bitmapPaint = new Paint(Paint.DITHER_FLAG);

        valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valuePaint.setColor(Color.rgb(63, 63, 63));
        valuePaint.setTextAlign(Paint.Align.CENTER);
        // The size is given in dp and converted to pixels, so 9 is scaled by the screen density
        // before use.
        valuePaint.setTextSize(DensityUtil.convertDpToPixel(9f));

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2f);
        borderPaint.setColor(Color.rgb(255, 187, 115));
    }

    /**
     * 检查数据条目数是否少于最大可见数量乘以缩放比例
     */
    public boolean isWithinMaxVisibleCount(ChartDataProvider provider) {

        // Uses a strict comparison. For example, with a maximum of 100 and a scale of 1.5, 149
        // entries return true and 150 return false.
        return provider.getData().getEntryCount()
                < provider.getMaxVisibleCount() * mViewPortHandler.getScaleX();
    }

    /**
     * 将提供的{@link TextStyle}应用于绘制的值文本。
     */
    public void applyTextStyle(TextStyle textStyle) {
        // Replaces only the typeface and size; the colour and alignment set in the constructor
        // stay as they are.
        valuePaint.setTypeface(textStyle.getTypeface());
        valuePaint.setTextSize(textStyle.getTextSize());
    }

    /**
     * 返回绘制值的画笔
     */
    public Paint getValuePaint() {
        // Returns the live Paint rather than a copy, so a change the caller makes applies to every
        // later value drawn.
        return valuePaint;
    }

    /**
     * 返回填充画笔
     */
    public Paint getFillPaint() {
        return fillPaint;
    }

    /**
     * 返回高亮边框画笔
     */
    public Paint getBorderPaint() {
        return borderPaint;
    }

    /**
     * 初始化所有所需的缓冲区的当前图数据。
     */
    public abstract void initBuffers();

    /**
     * 渲染数据集。
     */
    public abstract void drawData(Canvas c);

    /**
     * 在图表中设置的绘图值。
     */
    public abstract void drawValue(Canvas c, String valueText, float x, float y, int color);

    /**
     * 在图表中所给出的值。
     */
    public abstract void drawValues(Canvas c);

    /**
     * 绘制高亮显示的值。
     */
    public abstract void drawHighlighted(Canvas c, Highlight[] indices);

    /**
     * 绘制图表中数据点之间的任何剩余数据。
     */
    public abstract void drawExtras(Canvas c);
}
