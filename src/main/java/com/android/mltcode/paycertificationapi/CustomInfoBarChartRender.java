/*
 * Draws bar charts in one of eight styles, picked by renderMode, and draws a
 * circle-and-dashed-line highlight marker. The render* overrides create the bar buffers if they
 * are missing, then hand off to the base renderer, which calls drawDataSet for each data set.
 * drawDataSet turns each entry into pixel rectangles of four floats and sends each visible
 * rectangle to the drawing helper for the current mode. The helpers share mutable state across
 * calls: drawIndex, currentBottom, lastTop and valueRange drive the stacked modes, and segments is
 * reused for every bar in mode 7. Callers must set colors (and groupSize for mode 4) before
 * drawing with a mode that indexes into them.
 */
package com.android.mltcode.paycertificationapi;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.blankj.utilcode.util.SizeUtils;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import com.telnevio.smartv3.model.BloodGlucose2DataKt;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/**
 * 自定义柱状图样式
 */
public final class CustomInfoBarChartRender extends BaseBarRenderer {
    // Radius of the highlight marker circle; it is final, so setCircleRadius does not change it.
    public final float circleRadius;

    // Scratch rectangle reused by the shadow pass so that no object is allocated for each bar.
    @NotNull
    public final RectF barRect;

    // Number of stacked segments per group in mode 4; it is a divisor there, so it must be
    // non-zero before a second segment is drawn.
    public int groupSize;

    // Pixel Y where the current mode-4 segment starts; each call sets it to the bar bottom or to
    // the previous segment's top.
    public float currentBottom;

    // Pixel Y of the top of the last mode-4 segment, used as the next segment's bottom.
    public float lastTop;

    // Fixed pixel height of every mode-4 segment; it is computed from gradientStops only while it
    // is 0, then cached.
    public float valueRange;

    // Position counter shared by modes 2 and 4 that selects colours and layout; drawDataSet resets
    // it to 0 for each data set.
    public int drawIndex;

    // Cap circle radius in pixels for modes 2 and 3.
    public float capRadius;

    // Outer ring, stem and cap colour for modes 2 and 3; white by default.
    public int topColor;

    // Ring thickness in mode 2: the inner circle radius is capRadius minus this value.
    public final float innerOffset;

    // Half the width of the thin stem drawn under a raised cap in mode 2.
    public final float halfWidth;

    public int highlightColor;

    public int renderMode;

    // Coloured pixel rectangles for the bar being drawn in mode 7, cleared for each bar;
    // LinkedHashSet keeps insertion order, so the first and last segments can be found, and drops
    // a pair added twice in one loop pass.
    @NotNull
    public final Set<Pair<Integer, RectF>> segments;

    // Two (x, y) value points: (-0.425, max) and (0.425, 0); in mode 4 they are turned into pixels
    // in place and their Y difference becomes valueRange.
    @NotNull
    public float[] gradientStops;

    // Pixels added to the left edge of bars in modes 4 and 6.
    public float xOffset;

    // Colours the helpers read by index: modes 1, 5 and 6 need at least two, mode 4 needs 2 ×
    // groupSize, and modes 2 and 3 need two.
    @NotNull
    public int[] colors = new int[0];

    // Makes sure the bar buffers exist before the base class draws; a null or empty array triggers
    // initBuffers.
    @Override
    public void renderPrepared(@Nullable Canvas canvas) {
        if (mBarBuffers == null || mBarBuffers.length == 0) {
            initBuffers();
        }
        super.renderPrepared(canvas);
    }

    // Sets the defaults: caps of radius 10, white cap and highlight colours, a mode-4 gradient max
    // of 100, and a 1px left offset.
    public CustomInfoBarChartRender(@Nullable ChartAnimator animator, @Nullable BarChartDataProvider chart,
                                    @Nullable ViewPortHandler viewPortHandler) {
        super(animator, chart, viewPortHandler);
        this.circleRadius = 10.0F;
        this.barRect = new RectF();
        this.highlightColor = Color.WHITE;
        this.topColor = Color.WHITE;
        this.capRadius = 10.0F;
        this.innerOffset = 2.0F;
        this.halfWidth = 3.0F;
        this.gradientStops = new float[]{
                -0.425F, 100.0F, 0.425F, 0.0F
        };
        this.xOffset = 1.0F;
        this.segments = new LinkedHashSet<>();
    }

    // Draws one data set: an optional shadow pass over whole entries, then a pass over the
    // transformed buffer that calls the mode helper for each visible bar.
    @Override
    public void drawDataSet(@NotNull Canvas c, @NotNull IBarDataSet dataSet, int index) {
        boolean hasBorder;
        int barIndex;
        boolean isSingleColor;
        int j;
        int buffered;
        // Resetting here makes the counting in modes 2 and 4 begin again at position 0 for every
        // data set.
        drawIndex = 0;
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        mBarBorderPaint.setColor(dataSet.getBarBorderColor());
        mBarBorderPaint.setStrokeWidth(DensityUtil.convertDpToPixel(dataSet.getBarBorderWidth()));
        hasBorder = dataSet.getBarBorderWidth() > 0.0F;
        float phaseX = mAnimator.getPhaseX();
        float phaseY = mAnimator.getPhaseY();
        if (mChart.isDrawBarShadowEnabled()) {
            mShadowPaint.setColor(dataSet.getBarShadowColor());
            float barWidthHalf = mChart.getBarData().getBarWidth() / 2.0F;
            // Limits the shadow to the part revealed by the X animation; for example, 10 entries
            // at phaseX 0.55 gives ceil(5.5) = 6.
            buffered = Math.min(
                    (int) Math.ceil((double) dataSet.getEntryCount() * phaseX),
                    dataSet.getEntryCount()
            );
            for (j = 0; j < buffered; ++j) {
                float x = dataSet.getEntryForIndex(j).getX();
                barRect.left = x - barWidthHalf;
                barRect.right = x + barWidthHalf;
                trans.rectValueToPixel(barRect);
                // A shadow whose right edge is still left of the view is skipped; the first one
                // starting past the right edge ends the loop, because entries run left to right.
                if (!mViewPortHandler.isInBoundsLeft(barRect.right)) {
                    continue;
                }
                if (!mViewPortHandler.isInBoundsRight(barRect.left)) {
                    break;
                }
                // Shadows span the full content height, whatever the entry's value is.
                barRect.top = mViewPortHandler.contentTop();
                barRect.bottom = mViewPortHandler.contentBottom();
                c.drawRect(barRect, mShadowPaint);
            }
        }
        BarBuffer[] barBuffers = mBarBuffers;
        if (barBuffers == null) {
            return;
        }
        BarBuffer buffer = barBuffers[index];

        // The buffer is refilled on every draw using the current animation phases, axis inversion
        // and bar width; the value coordinates then become pixels in place.
        buffer.setPhases(phaseX, phaseY);
        buffer.setDataSet(index);
        buffer.setInverted(mChart.isInverted(dataSet.getAxisDependency()));
        buffer.setBarWidth(mChart.getBarData().getBarWidth());
        buffer.feed(dataSet);

        // From here on, buffer.buffer holds left, top, right and bottom pixels for each bar, so
        // bar n starts at j = 4n.
        trans.pointValuesToPixel(buffer.buffer);

        isSingleColor = dataSet.getColors().size() == 1;

        // With a single colour the paint is set once; otherwise it is set per bar from j / 4, the
        // bar's ordinal.
        if (isSingleColor) {
            mRenderPaint.setColor(dataSet.getColor());
        }

        j = 0;
        barIndex = 0;
        int bufferSize = buffer.size();
        while (j < bufferSize) {
            // Checks the right edge (j + 2) against the left bound and the left edge (j) against
            // the right bound; bars off the left are stepped over, and the first bar off the right
            // ends the loop.
            if (mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2])) {
                if (mViewPortHandler.isInBoundsRight(buffer.buffer[j])) {
                    // The entry this rectangle belongs to: each entry fills four floats per stack
                    // value, whether or not earlier bars were skipped.
                    barIndex = j / (4 * dataSet.getStackSize());
                    if (!isSingleColor) {
                        mRenderPaint.setColor(dataSet.getColor(j / 4));
                    }
                    // A gradient set on the data set becomes a vertical shader from bottom (j + 3)
                    // to top (j + 1); a per-bar gradient list overrides it.
                    if (dataSet.getGradientColor() != null) {
                        GradientColor gradientColor = dataSet.getGradientColor();

                        mRenderPaint.setShader(new LinearGradient(buffer.buffer[j], buffer.buffer[j + 3],
                                buffer.buffer[j], buffer.buffer[j + 1], gradientColor.getStartColor(),
                                gradientColor.getEndColor(), Shader.TileMode.MIRROR));
                    }
                    if (dataSet.getGradientColors() != null) {

                        mRenderPaint.setShader(new LinearGradient(buffer.buffer[j], buffer.buffer[j + 3],
                                buffer.buffer[j], buffer.buffer[j + 1],
                                dataSet.getGradientColor(j / 4).getStartColor(), dataSet.getGradientColor(j / 4).getEndColor(), Shader.TileMode.MIRROR));
                    }


                    switch (renderMode) {
                        // 普通柱子
                        case 0:
                            c.drawRect(buffer.buffer[j], buffer.buffer[j + 1],
                                    buffer.buffer[j + 2], buffer.buffer[j + 3], mRenderPaint);
                            if (hasBorder) {
                                c.drawRect(buffer.buffer[j], buffer.buffer[j + 1],
                                        buffer.buffer[j + 2], buffer.buffer[j + 3], mBarBorderPaint);
                            }
                            break;
                        // 双色渐变
                        case 1:
                            RectF rect = new RectF(buffer.buffer[j], buffer.buffer[j + 1],
                                    buffer.buffer[j + 2], buffer.buffer[j + 3]);
                            drawGradientBar(rect, colors, mRenderPaint, c);
                            if (hasBorder) {
                                RectF borderRect = new RectF(buffer.buffer[j], buffer.buffer[j + 1],
                                        buffer.buffer[j + 2], buffer.buffer[j + 3]);
                                drawGradientBar(borderRect, colors, mBarBorderPaint, c);
                            }
                            break;
                        // 顶部圆点
                        case 2:
                            RectF topCapRect = new RectF(buffer.buffer[j], buffer.buffer[j + 1],
                                    buffer.buffer[j + 2], buffer.buffer[j + 3]);
                            // The border pass redraws the cap at the same position in the cycle.
                            int capIndex = drawIndex;
                            drawTopCapBar(topCapRect, colors, mRenderPaint, c);
                            if (hasBorder) {
                                RectF topBorderRect = new RectF(buffer.buffer[j], buffer.buffer[j + 1],
                                        buffer.buffer[j + 2], buffer.buffer[j + 3]);
                                drawIndex = capIndex;

                                drawTopCapBar(topBorderRect, colors, mBarBorderPaint, c);
                            }
                            break;
                        // 顶部胶囊形状
                        case 3:
                            RectF pillRect = new RectF(buffer.buffer[j], buffer.buffer[j + 1],
                                    buffer.buffer[j + 2], buffer.buffer[j + 3]);

                            drawPillBar(pillRect, colors, mRenderPaint, c);
                            if (hasBorder) {
                                RectF pillBorderRect = new RectF(buffer.buffer[j], buffer.buffer[j + 1],
                                        buffer.buffer[j + 2], buffer.buffer[j + 3]);
                                drawPillBar(pillBorderRect, colors, mBarBorderPaint, c);
                            }
                            break;
                        // 分组堆叠线性渐变
                        case 4:
                            // The pixel height is computed lazily because it needs the
                            // transformer, which is only at hand here.
                            if (valueRange == 0.0F) {
                                trans.pointValuesToPixel(gradientStops);
                                valueRange = gradientStops[3] - gradientStops[1];
                            }
                            RectF fillRect = new RectF(buffer.buffer[j], buffer.buffer[j + 1],
                                    buffer.buffer[j + 2], buffer.buffer[j + 3]);
                            // The border pass redraws the same segment from the same position.
                            int fillIndex = drawIndex;
                            float fillLastTop = lastTop;
                            drawLinearGradientBar(fillRect, colors, mRenderPaint, c);
                            if (hasBorder) {
                                RectF borderRect = new RectF(buffer.buffer[j], buffer.buffer[j + 1],
                                        buffer.buffer[j + 2], buffer.buffer[j + 3]);
                                drawIndex = fillIndex;
                                lastTop = fillLastTop;
                                drawLinearGradientBar(borderRect, colors, mBarBorderPaint, c);
                            }
                            break;
                        // 按条目颜色渐变
                        case 5:
                            int[] tempColors;
                            // The int[] stored as the entry's data, falling back to colors when the
                            // data is null.
                            Object entryColors = dataSet.getEntryForIndex(barIndex).getData();
                            tempColors = entryColors == null ? colors : (int[]) entryColors;
                            RectF rect1 = new RectF(buffer.buffer[j], buffer.buffer[j + 1],
                                    buffer.buffer[j + 2], buffer.buffer[j + 3]);

                            drawGradientBar(rect1, tempColors, mRenderPaint, c);
                            if (hasBorder) {
                                RectF borderRect1 = new RectF(buffer.buffer[j], buffer.buffer[j + 1],
                                        buffer.buffer[j + 2], buffer.buffer[j + 3]);
                                drawGradientBar(borderRect1, tempColors, mBarBorderPaint, c);
                            }
                            break;
                        // 纯色
                        case 6:
                            int[] solidColors;
                            Object colorObj = dataSet.getEntryForIndex(barIndex).getData();
                            solidColors = colorObj == null ? colors : (int[]) colorObj;
                            RectF rect2 = new RectF(buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2], buffer.buffer[j + 3]);
                            drawSolidOrGradientBar(rect2, solidColors, mRenderPaint, c);
                            if (hasBorder) {
                                RectF borderRect2 = new RectF(buffer.buffer[j], buffer.buffer[j + 1],
                                        buffer.buffer[j + 2], buffer.buffer[j + 3]);

                                drawSolidOrGradientBar(borderRect2, solidColors, mBarBorderPaint, c);
                            }
                            break;
                        // 图表分段颜色
                        case 7:
                            BarEntry barEntry = dataSet.getEntryForIndex(barIndex);
                            RectF gradientRect = new RectF(buffer.buffer[j], buffer.buffer[j + 1],
                                    buffer.buffer[j + 2], buffer.buffer[j + 3]);
                            drawGradientSegments(gradientRect, mRenderPaint, c, barEntry);
                            break;
                    }

                    j += 4;
                } else {
                    break;
                }
            } else {
                j += 4;
            }
        }
    }

    /**
     * 画双色渐变柱
     */
    public final void drawGradientBar(RectF rect, int[] colors, Paint paint, Canvas canvas) {
        // Uses colours[0] and colours[1] as a diagonal gradient from the top-left to the
        // bottom-right corner.
        float top = rect.top;
        float left = rect.left;
        float right = rect.right;
        float bottom = rect.bottom;
        // A paint colour of 0 (fully transparent) draws the bar invisibly instead of with the
        // gradient.
        if (paint.getColor() == Color.TRANSPARENT) {
            paint.setShader(new LinearGradient(left, top,
                    right, bottom, Color.TRANSPARENT, Color.TRANSPARENT,
                    Shader.TileMode.CLAMP));
            canvas.drawRect(left, top, right, bottom, paint);
        } else {
            paint.setShader(new LinearGradient(left, top,
                    right, bottom, colors[0],
                    colors[1], Shader.TileMode.CLAMP));
            try {
                canvas.drawRect(left, top, right, bottom, paint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 画顶部圆点加细柱
     */
    public final void drawPillBar(RectF rect, int[] colors, Paint paint, Canvas canvas) {
        // Places a ringed cap whose circle sits just inside the bar's top, with an 8px-wide stem
        // from the cap's lower edge down to the bottom.
        float top = rect.top;
        float left = rect.left;
        float right = rect.right;
        float bottom = rect.bottom;

        float halfSpan = (right - left) / 2;
        float x = left + halfSpan;
        // With a transparent paint colour, only the ring is drawn, filled with colours[1] and
        // without a stem; otherwise the fill is colours[0].
        if (paint.getColor() == Color.TRANSPARENT) {

            // This changes the caller's paint colour, and after return it stays topColor, so the
            // next zero check sees topColor unless drawDataSet sets the colour per bar.
            paint.setColor(topColor);
            canvas.drawCircle(x, top + capRadius, capRadius, paint);
            paint.setColor(colors[1]);
            canvas.drawCircle(x, top + capRadius, capRadius - 4, paint);
        } else {
            paint.setColor(topColor);
            canvas.drawCircle(x, top + capRadius, capRadius, paint);
            paint.setColor(colors[0]);
            canvas.drawCircle(x, top + capRadius, capRadius - 4, paint);
            paint.setColor(topColor);
            canvas.drawRect(x - 4, top + capRadius * 2, x + 4, bottom, paint);
        }
    }

    /**
     * 画渐变填充
     */
    public final void drawLinearGradientBar(RectF rect, int[] colors, Paint paint, Canvas canvas) {
        // Stacks segments of fixed height valueRange, ignoring the bar's own top; left is extended
        // by xOffset.
        float top = rect.top;
        float left = rect.left - xOffset;
        float right = rect.right;
        float bottom = rect.bottom;
        // 每组的第一段从柱子底部开始，其余段接在上一段顶部
        if (drawIndex != 0 && drawIndex / groupSize != 1) {
            currentBottom = lastTop;
        } else {
            currentBottom = bottom;
            drawIndex = 0;
        }
        // Example: with the bottom at 450 and valueRange 400, the segment spans 50 to 450, and the
        // next one in the group would span -350 to 50.
        lastTop = currentBottom - valueRange;
        // A zero-height bar still reserves its slot, drawn transparent, so later segments in the
        // group stay aligned.
        if (top == bottom) {
            paint.setShader(new LinearGradient(left, lastTop,
                    right, currentBottom, Color.TRANSPARENT, Color.TRANSPARENT,
                    Shader.TileMode.CLAMP));
            canvas.drawRect(left, lastTop, right, currentBottom, paint);
        } else {

            // Each group position reads its own colour pair, so colors must hold 2 × groupSize
            // entries.
            paint.setShader(new LinearGradient(left, lastTop,
                    right, currentBottom, colors[drawIndex * 2],
                    colors[drawIndex * 2 + 1], Shader.TileMode.CLAMP));
            canvas.drawRect(left, lastTop, right, currentBottom, paint);
        }
        // The border pass calls this again for the same rectangle, after drawDataSet has put
        // drawIndex and lastTop back.
        drawIndex++;
    }

    /**
     * 画顶部圆点样式
     */
    public final void drawTopCapBar(RectF rect, int[] colors, Paint paint, Canvas canvas) {
        // Cycles drawIndex through 0 to 3: positions 0 and 2 put the cap on the bar top, positions
        // 1 and 3 raise it by capRadius and add a stem.
        float top = rect.top;
        float left = rect.left;
        float right = rect.right;
        float bottom = rect.bottom;
        // Wraps the cycle: any value from 4 to 7 restarts at position 0.
        if (drawIndex == 0 || drawIndex / 4 == 1) {
            drawIndex = 0;
        }
        // An empty bar lying on the axis is not drawn but still takes its position in the cycle.
        if (top == bottom && bottom == mViewPortHandler.contentBottom()) {
            drawIndex++;
        } else {
            float centerX = left + (right - left) / 2;
            switch (drawIndex) {
                case 0:
                    paint.setColor(topColor);
                    canvas.drawCircle(centerX, top, capRadius, paint);
                    // Positions 0 and 1 fill the ring with colours[0]; positions 2 and 3 use
                    // colours[1].
                    paint.setColor(colors[0]);
                    canvas.drawCircle(centerX, top, capRadius - innerOffset, paint);
                    break;
                case 1:
                    paint.setColor(topColor);
                    canvas.drawCircle(centerX, top - capRadius, capRadius, paint);
                    paint.setColor(colors[0]);
                    canvas.drawCircle(centerX, top - capRadius, capRadius - innerOffset, paint);
                    paint.setColor(topColor);
                    // The stem is 2 × halfWidth wide and runs from the bar top to capRadius above
                    // the bottom.
                    canvas.drawRect(centerX - halfWidth, top,
                            centerX + halfWidth, bottom - capRadius, paint);
                    break;
                case 2:
                    paint.setColor(topColor);
                    canvas.drawCircle(centerX, top, capRadius, paint);
                    paint.setColor(colors[1]);
                    canvas.drawCircle(centerX, top, capRadius - innerOffset, paint);
                    break;
                case 3:
                    paint.setColor(topColor);
                    canvas.drawCircle(centerX, top - capRadius, capRadius, paint);
                    paint.setColor(colors[1]);
                    canvas.drawCircle(centerX, top - capRadius,
                            capRadius - innerOffset, paint);
                    paint.setColor(topColor);
                    canvas.drawRect(centerX - halfWidth, top,
                            centerX + halfWidth, bottom - capRadius, paint);
                    break;
            }
            drawIndex++;
        }
    }

    /**
     * 按血糖分段颜色画柱子
     */
    public final void drawGradientSegments(RectF rect, Paint paint, Canvas canvas, BarEntry barEntry) {
        // Splits one stacked bar into pieces by the blood-glucose band each part falls in, then
        // draws them as one capsule.
        float top = rect.top;
        float left = rect.left;
        float right = rect.right;
        float bottom = rect.bottom;
        // A transparent paint or a missing entry draws the bar invisibly.
        if (paint.getColor() == Color.TRANSPARENT || barEntry == null) {
            paint.setShader(new LinearGradient(left, top,
                    right, bottom, Color.TRANSPARENT, Color.TRANSPARENT,
                    Shader.TileMode.CLAMP));
            canvas.drawRect(left, top, right, bottom, paint);
        } else {
            // Clears any gradient shader left by other modes, so the band colours show as solid
            // fills.
            paint.setShader(null);
            segments.clear();

            // yVals[0] is the stack base and yVals[1] the height above it, so the entry must have
            // at least two stack values; barVal is the bar's top value.
            float[] yVals = barEntry.getYVals();
            float barBase = yVals[0];
            float barVal = yVals[1] + barBase;

            // 数值 -> 像素 Y 坐标
            float barBottomPixel = valueToPixel(barBase);
            float barTopPixel = valueToPixel(barVal);

            // 计算全局 value -> y 的线性映射
            float upperVal = CollectionsKt.first(BloodGlucose2DataKt.getBloodGlucoseSegments()).getMax();
            float lowerVal = CollectionsKt.last(BloodGlucose2DataKt.getBloodGlucoseSegments()).getMin();

            float upperY = valueToPixel(upperVal);
            float lowerY = valueToPixel(lowerVal);
            // Scales values to pixels linearly between the outer bounds; for example, bounds 20 at
            // y=100 and 0 at y=500 give 20 px per unit, so a band from 5 to 10 spans y 300 to 400.
            float pixelPerValue = (lowerY - upperY) / (upperVal - lowerVal);

            // 收集所有覆盖 [barLow, barHigh] 的段落
            boolean close = false;
            for (BloodGlucoseSegment segment : BloodGlucose2DataKt.getBloodGlucoseSegments()) {
                float segTopPixel = lowerY - (segment.getMax() - lowerVal) * pixelPerValue;
                float segBottomPixel = lowerY - (segment.getMin() - lowerVal) * pixelPerValue;

                RectF bandRect = new RectF(rect.left, segTopPixel, rect.right, segBottomPixel);
                // The band that strictly contains the base gets the bar's bottom pixel; if the bar
                // also ends in it, its top is clipped and the bar is one piece.
                if (segment.getMin() < barBase && barBase < segment.getMax()) {
                    bandRect.bottom = barBottomPixel;
                    if (barVal <= segment.getMax()) {
                        bandRect.top = barTopPixel;
                        close = false;
                        segments.add(new Pair<>(segment.getColor(), bandRect));
                    } else {
                        // The bar continues past this band: close stays true, so each later band
                        // is added whole until one whose max is at least barVal, which gets its
                        // top clipped and ends the run.
                        close = true;
                        segments.add(new Pair<>(segment.getColor(), bandRect));
                    }
                } else if (segment.getMin() == barBase) {
                    bandRect.bottom = barBottomPixel;
                    close = true;
                }
                if (close) {
                    if (barVal <= segment.getMax()) {
                        bandRect.top = barTopPixel;
                        segments.add(new Pair<>(segment.getColor(), bandRect));
                        close = false;
                    } else {
                        // The strictly-inside case reaches here too and adds the same pair again,
                        // which the set ignores.
                        segments.add(new Pair<>(segment.getColor(), bandRect));
                    }
                }
            }

            int segSize = segments.size();
            int index1 = 0;

            for (Pair<Integer, RectF> segmentPair : segments) {
                int idx = index1++;

                paint.setColor(segmentPair.getFirst());
                RectF segRect = new RectF(segmentPair.getSecond());

                // Middle pieces are plain rectangles; only the two end pieces keep rounded
                // corners.
                if (idx != 0 && idx != segSize - 1) {
                    canvas.drawRect(segRect, paint);
                } else {
                    // 否则当前段属于第一段或最后一段，先画胶囊全段
                    canvas.drawRoundRect(segmentPair.getSecond(), 20.0F, 20.0F, paint);

                    // With one piece, the rounded rectangle alone is the whole capsule.
                    if (segSize > 1) {
                        float segHeight = segRect.bottom - segRect.top;
                        float cornerCover;

                        // The corner patch is at most 10px and never more than half the piece's
                        // height; a 14px piece gets 7px.
                        if (segHeight > 20.0F) {
                            cornerCover = 10.0F;
                        } else {
                            cornerCover = segHeight * 0.5F;
                        }
                        if (idx == 0) {
                            // 第一段：底部是完整胶囊半圆，剪掉胶囊顶端半圆
                            canvas.drawRect(segRect.left, segRect.top, segRect.right, segRect.bottom - cornerCover, paint);
                        } else if (idx == segSize - 1) {
                            // 最后一段：底部为普通矩形，顶部是胶囊起点
                            canvas.drawRect(segRect.left, segRect.top + cornerCover, segRect.right, segRect.bottom, paint);
                        }
                    }
                }
            }
        }
    }

    /**
     * 画纯色柱
     */
    public final void drawSolidOrGradientBar(RectF rect, int[] colors, Paint paint, Canvas canvas) {
        // Uses colours[0] as both gradient ends, which gives a solid fill; left is extended by
        // xOffset.
        float top = rect.top;
        float left = rect.left - xOffset;
        float right = rect.right;
        float bottom = rect.bottom;
        if (paint.getColor() == Color.TRANSPARENT) {
            paint.setShader(new LinearGradient(left, top,
                    right, bottom, Color.TRANSPARENT, Color.TRANSPARENT,
                    Shader.TileMode.CLAMP));
            canvas.drawRect(left, top, right, bottom, paint);
        } else {
            paint.setShader(new LinearGradient(left, top,
                    right, bottom, colors[0],
                    colors[0], Shader.TileMode.CLAMP));
            canvas.drawRect(left, top, right, bottom, paint);
        }
    }

    /**
     * 数值转像素位置
     */
    public final float valueToPixel(float value) {
        // Always uses the left-axis transformer, whatever axis the data set depends on; X is
        // ignored.
        Transformer transformer = mChart.getTransformer(YAxis.AxisDependency.LEFT);
        float[] point = new float[]{0.0F, value};
        transformer.pointValuesToPixel(point);
        return point[1];
    }

    /**
     * 设置渐变色
     */
    public final void setColors(@NotNull int[] mColors) {
        // Stores the array as given; the helpers read it by index when they draw.
        colors = mColors;
    }

    /**
     * 设置x轴偏移
     */
    public final void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    /**
     * 设置顶部圆点半径
     */
    public final void setCircleRadius(int capRadius) {
        // Sets capRadius for modes 2 and 3, not the final circleRadius used for the highlight
        // marker.
        this.capRadius = capRadius;
    }

    /**
     * 设置渐变模式
     */
    public final void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    /**
     * 设置顶部颜色
     */
    public final void setTopColor(int topColor) {
        this.topColor = topColor;
    }

    /**
     * 设置渐变起始值
     */
    public final void setGradientMax(float max) {
        // Only takes effect while valueRange is 0, because mode 4 caches the pixel height the
        // first time it draws.
        gradientStops = new float[]{
                -0.425F, max, 0.425F, 0.0F
        };
    }

    /**
     * 设置渐变分组大小
     */
    public final void setGroupSize(int groupSize) {
        this.groupSize = groupSize;
    }

    /**
     * 设置高亮颜色
     */
    public final void setHighlightColor(int color) {
        this.highlightColor = color;
    }

    // For each valid highlight, computes the bar's pixel rectangle into mBarRect and draws the
    // marker at its centre X.
    @Override
    public void drawHighlighted(@Nullable Canvas canvas, @Nullable Highlight[] indices) {
        BarData barData = mChart.getBarData();

        for (Highlight high : indices) {
            IBarDataSet set = barData.getDataSetByIndex(high.getDataSetIndex());

            if (set != null && set.isHighlightEnabled()) {
                BarEntry e = set.getEntryForXValue(high.getX(), high.getY());
                // Highlights whose entry is outside the visible X range are skipped.
                if (!isInBoundsX(e, set)) {
                    continue;
                }
                // 获取数据点对应的像素位置
                Transformer trans = mChart.getTransformer(set.getAxisDependency());
                mHighlightPaint.setColor(set.getHighLightColor());
                mHighlightPaint.setAlpha(set.getHighLightAlpha());
                boolean isStack = high.getStackIndex() >= 0;

                float y1;
                float y2;
                // For a stacked highlight, the full-bar setting covers from -negativeSum to
                // positiveSum; otherwise only the chosen stack range is covered.
                if (isStack && e.isStacked()) {
                    // 处理堆叠样式（分段显示）
                    if (mChart.isHighlightFullBarEnabled()) {
                        y1 = e.getPositiveSum();
                        y2 = -e.getNegativeSum();
                    } else {
                        StackRange range = e.getRanges()[high.getStackIndex()];
                        y1 = range.from;
                        y2 = range.to;
                    }
                } else {
                    y1 = e.getY();
                    // A plain bar is highlighted from its value down to 0.
                    y2 = 0.0F;
                }
                // 手动计算单个点的坐标位置
                prepareBarHighlight(e.getX(), y1, y2, barData.getBarWidth() / 2.0F, trans);
                setHighlightDrawPos(high, this.mBarRect);
                drawHighlightIndicator(canvas, this.mBarRect, mHighlightPaint);
            }
        }
    }

    /**
     * 绘制高光辅助线和圆点
     */
    public final void drawHighlightIndicator(Canvas canvas, RectF mBarRect, Paint paint) {
        // Draws a hollow circle at the top of the content area and a dotted line from below it to
        // the content bottom.
        float barCenterX = (mBarRect.left + (mBarRect.right - mBarRect.left) / 2);
        paint.setColor(highlightColor);
        paint.setStyle(Paint.Style.STROKE);
        // 描边宽度 1dp
        paint.setStrokeWidth(SizeUtils.dp2px(1f));

        // An interval of 1 on and 0 off gives a continuous stroke and replaces any dash left from
        // the previous indicator.
        paint.setPathEffect(new DashPathEffect(new float[]{1f, 0f}, 0f));

        // 抗锯齿
        paint.setAntiAlias(true);
        // Shrinking the radius by 2 keeps the stroked ring inside the circleRadius band at the
        // top.
        canvas.drawCircle(barCenterX,
                mViewPortHandler.contentTop() + circleRadius,
                circleRadius - 2f, paint);

        paint.setColor(highlightColor);
        // 辅助线宽度
        paint.setStrokeWidth(SizeUtils.dp2px(1f));
        // 辅助线虚线: 实画1px 空2px DashPathEffect pattern, float phase
        paint.setPathEffect(new DashPathEffect(new float[]{1f, 2f}, 0f));

        canvas.drawLine(barCenterX,
                mViewPortHandler.contentTop() + (circleRadius * 2), barCenterX,
                mViewPortHandler.contentBottom(), paint);

    }

    // Ensures the buffers exist before the value labels are drawn, like renderPrepared.
    @Override
    public void renderPreparedValues(@Nullable Canvas canvas) {
        if (mBarBuffers == null || mBarBuffers.length == 0) {
            initBuffers();
        }
        super.renderPreparedValues(canvas);
    }

    // Ensures the buffers exist before the extras are drawn, like renderPrepared.
    @Override
    public void renderPreparedExtras(@Nullable Canvas canvas) {
        if (mBarBuffers == null || mBarBuffers.length == 0) {
            initBuffers();
        }
        super.renderPreparedExtras(canvas);
    }
}
