/*
 * Base of the bar renderers. It keeps the chart, the animator and one BarBuffer per data set, and
 * runs the passes a chart calls: drawData (renderPrepared: drawDataSet for each data set),
 * drawValues (renderPreparedValues: a label over each bar, when they fit) and drawExtras
 * (renderPreparedExtras: bars have none).
 */
package com.android.mltcode.paycertificationapi;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.data.BarEntry;

public abstract class BaseBarRenderer extends ChartRenderer {
    protected BarChartDataProvider mChart;
    protected ChartAnimator mAnimator;
    protected BarBuffer[] mBarBuffers;
    protected Paint mRenderPaint;
    protected Paint mHighlightPaint;
    protected Paint mBarBorderPaint;
    protected Paint mShadowPaint;
    protected RectF mBarRect = new RectF();

    public BaseBarRenderer(ChartAnimator animator, BarChartDataProvider chart,
            ViewPortHandler viewPortHandler) {
        super(chart, viewPortHandler);
        mChart = chart;
        mAnimator = animator;
        mRenderPaint = fillPaint;
        mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHighlightPaint.setStyle(Paint.Style.FILL);
        mHighlightPaint.setColor(Color.BLACK);
        mHighlightPaint.setAlpha(120);
        mShadowPaint = new Paint();
        mShadowPaint.setStyle(Paint.Style.FILL);
        mBarBorderPaint = new Paint();
        mBarBorderPaint.setStyle(Paint.Style.STROKE);
    }

    public abstract void drawDataSet(Canvas c, IBarDataSet dataSet, int index);

    @Override
    public void initBuffers() {
        BarData barData = mChart.getBarData();
        mBarBuffers = new BarBuffer[barData.getDataSetCount()];
        for (int i = 0; i < mBarBuffers.length; i++) {
            IBarDataSet set = barData.getDataSetByIndex(i);
            mBarBuffers[i] = new BarBuffer(set.getEntryCount() * 4 * set.getStackSize());
        }
    }

    @Override
    public void drawData(Canvas c) {
        renderPrepared(c);
    }

    public void renderPrepared(Canvas c) {
        BarData barData = mChart.getBarData();
        for (int i = 0; i < barData.getDataSetCount(); i++) {
            IBarDataSet set = barData.getDataSetByIndex(i);
            if (set.getEntryCount() > 0) {
                drawDataSet(c, set, i);
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        renderPreparedValues(c);
    }

    /** Labels each bar with its value above its top, once drawData has placed the bars. */
    public void renderPreparedValues(Canvas c) {
        if (!isWithinMaxVisibleCount(mChart)) {
            return;
        }
        BarData barData = mChart.getBarData();
        float offset = DensityUtil.convertDpToPixel(4.5f);
        for (int i = 0; i < barData.getDataSetCount(); i++) {
            IBarDataSet set = barData.getDataSetByIndex(i);
            applyTextStyle(set);
            BarBuffer buffer = mBarBuffers[i];
            int stackSize = set.getStackSize();
            for (int k = 0; k < set.getEntryCount(); k++) {
                int j = (k * stackSize + stackSize - 1) * 4;
                if (j + 3 >= buffer.size()) {
                    break;
                }
                float x = (buffer.buffer[j] + buffer.buffer[j + 2]) / 2f;
                if (mViewPortHandler.isInBoundsLeft(x) && mViewPortHandler.isInBoundsRight(x)) {
                    BarEntry e = set.getEntryForIndex(k);
                    drawValue(c, String.valueOf(e.getY()), x, buffer.buffer[j + 1] - offset,
                            valuePaint.getColor());
                }
            }
        }
    }

    @Override
    public void drawExtras(Canvas c) {
        renderPreparedExtras(c);
    }

    public void renderPreparedExtras(Canvas c) {
    }

    @Override
    public void drawValue(Canvas c, String valueText, float x, float y, int color) {
        valuePaint.setColor(color);
        c.drawText(valueText, x, y, valuePaint);
    }

    /** Whether the entry is one the x animation has reached. */
    protected boolean isInBoundsX(BarEntry e, IBarDataSet set) {
        if (e == null) {
            return false;
        }
        int index = set.getEntryIndex(e);
        return index >= 0 && index < set.getEntryCount() * mAnimator.getPhaseX();
    }

    /** Puts the highlighted bar's pixel rectangle in mBarRect. */
    protected void prepareBarHighlight(float x, float y1, float y2, float barWidthHalf,
            Transformer trans) {
        float phaseY = mAnimator.getPhaseY();
        mBarRect.set(x - barWidthHalf, y1 * phaseY, x + barWidthHalf, y2 * phaseY);
        trans.rectValueToPixel(mBarRect);
    }

    /** Where the highlight was drawn; nothing reads it, so it is not kept. */
    protected void setHighlightDrawPos(Highlight high, RectF bar) {
    }
}
