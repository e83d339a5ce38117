/*
 * Draws three concentric ring gauges, each a background arc of totalSweep degrees from startAngle
 * overlaid by a progress arc proportional to its percentage. onSizeChanged derives one stroke
 * width from the view height and nests three squares in the top-left corner. onDraw paints the
 * rings outer to inner, and the setters turn value/max into a capped percentage and redraw.
 * Colours and angles come from the GoalProgressBar styleable, read in the constructor before the
 * paints copy them.
 */
package com.telnevio.smartv3.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import com.blankj.utilcode.util.SizeUtils;
import com.telnevio.smartv3.R;

import skin.support.widget.SkinCompatView;

public final class Goal3ProgressBar extends SkinCompatView {
    public boolean antiAlias;
    public final float innerMax;
    public float innerProgress;
    public int innerProgressColor;

    @NotNull
    public final Paint innerProgressPaint;

    @NotNull
    public final Paint innerBgPaint;

    @NotNull
    public final RectF innerRect;
    /**
     * Gap between neighbouring rings' strokes, fixed at 4 dp; onSizeChanged subtracts four gaps
     * before dividing the height into strokes.
     */
    public float ringGap;
    /**
     * Start angle in degrees shared by every arc. Canvas angles start at 3 o'clock and increase
     * clockwise, so the defaults of 0 and a 360 sweep draw full circles starting on the right.
     */
    public float startAngle;

    @NotNull
    public final Paint middleBgPaint;
    public int middleBgColor;
    public final float middleMax;
    public float middleProgress;

    @NotNull
    public final Paint middleProgressPaint;
    public int middleProgressColor;

    @NotNull
    public final RectF middleRect;
    public int outerBgColor;

    @NotNull
    public final Paint outerBgPaint;
    public final float outerMax;
    public float outerProgress;
    public int outerProgressColor;

    @NotNull
    public final Paint outerProgressPaint;

    @NotNull
    public final RectF outerRect;
    public float strokeWidth;
    public int innerBgColor;
    /**
     * Scratch value overwritten once per ring in onDraw.
     */
    public float sweepAngle;
    public float totalSweep;

    /**
     * Reads anti-aliasing, the six colours and the two angles. Absent colours become 0, an absent
     * start angle becomes 0 and an absent total sweep becomes 360.
     */
    private final void readAttributes(Context context, AttributeSet attr) {
        TypedArray typedArray = context.obtainStyledAttributes(attr, R.styleable.GoalProgressBar);
        Intrinsics.checkNotNullExpressionValue(typedArray, "obtainStyledAttributes(...)");
        this.antiAlias = typedArray.getBoolean(R.styleable.GoalProgressBar_gpb_antiAlias, true);
        this.outerProgressColor = typedArray.getColor(R.styleable.GoalProgressBar_gpb_stepProgressColor, 0);
        this.outerBgColor = typedArray.getColor(R.styleable.GoalProgressBar_gpb_stepBgColor, 0);
        this.middleProgressColor = typedArray.getColor(R.styleable.GoalProgressBar_gpb_distanceProgressColor, 0);
        this.middleBgColor = typedArray.getColor(R.styleable.GoalProgressBar_gpb_distanceBgColor, 0);
        this.innerProgressColor = typedArray.getColor(R.styleable.GoalProgressBar_gpb_kcalProgressColor, 0);
        this.innerBgColor = typedArray.getColor(R.styleable.GoalProgressBar_gpb_kcalBgColor, 0);
        this.startAngle = typedArray.getFloat(R.styleable.GoalProgressBar_gpb_startAngle, 0.0f);
        this.totalSweep = typedArray.getFloat(R.styleable.GoalProgressBar_gpb_sweepAngle, 360.0f);
        typedArray.recycle();
    }

    private final float dp(int size) {
        return SizeUtils.dp2px(size);
    }

    /**
     * Only requests a redraw after the skin library's handling; the paints keep the colours read
     * at construction.
     */
    @Override // skin.support.widget.SkinCompatView
    public void applySkin() {
        super.applySkin();
        invalidate();
    }

    @JvmOverloads
    public Goal3ProgressBar(@NotNull Context context) {
        // Mask 6 defaults both attributeSet, to null, and the style attribute, to 0.
        this(context, null, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @JvmOverloads
    public Goal3ProgressBar(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        // Mask 4 defaults only the style attribute, to 0.
        this(context, attributeSet, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Every ring starts at 34 percent with a provisional 10 dp stroke. readAttributes runs after
     * the defaults are assigned, so the XML values override totalSweep, and before the paints copy
     * colours and anti-aliasing.
     */
    @JvmOverloads
    public Goal3ProgressBar(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this.sweepAngle = 50.0f;
        this.antiAlias = true;
        this.strokeWidth = dp(10);
        this.ringGap = dp(4);
        this.outerProgressPaint = new Paint();
        this.outerBgPaint = new Paint();
        this.middleProgressPaint = new Paint();
        this.middleBgPaint = new Paint();
        this.innerProgressPaint = new Paint();
        this.innerBgPaint = new Paint();
        this.outerRect = new RectF();
        this.middleRect = new RectF();
        this.innerRect = new RectF();
        this.outerMax = 100.0f;
        this.outerProgress = 34.0f;
        this.middleMax = 100.0f;
        this.middleProgress = 34.0f;
        this.innerMax = 100.0f;
        this.innerProgress = 34.0f;
        this.totalSweep = 360.0f;
        readAttributes(context, attributeSet);
        this.outerProgressPaint.setAntiAlias(this.antiAlias);
        this.outerProgressPaint.setStyle(Paint.Style.STROKE);
        this.outerProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        this.outerProgressPaint.setStrokeWidth(this.strokeWidth);
        this.outerProgressPaint.setColor(this.outerProgressColor);
        this.outerBgPaint.setAntiAlias(this.antiAlias);
        this.outerBgPaint.setStyle(Paint.Style.STROKE);
        this.outerBgPaint.setStrokeCap(Paint.Cap.ROUND);
        this.outerBgPaint.setStrokeWidth(this.strokeWidth);
        this.outerBgPaint.setColor(this.outerBgColor);
        this.middleProgressPaint.setAntiAlias(this.antiAlias);
        this.middleProgressPaint.setStyle(Paint.Style.STROKE);
        this.middleProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        this.middleProgressPaint.setStrokeWidth(this.strokeWidth);
        this.middleProgressPaint.setColor(this.middleProgressColor);
        this.middleBgPaint.setAntiAlias(this.antiAlias);
        this.middleBgPaint.setStyle(Paint.Style.STROKE);
        this.middleBgPaint.setStrokeCap(Paint.Cap.ROUND);
        this.middleBgPaint.setStrokeWidth(this.strokeWidth);
        this.middleBgPaint.setColor(this.middleBgColor);
        this.innerProgressPaint.setAntiAlias(this.antiAlias);
        this.innerProgressPaint.setStyle(Paint.Style.STROKE);
        this.innerProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        this.innerProgressPaint.setStrokeWidth(this.strokeWidth);
        this.innerProgressPaint.setColor(this.innerProgressColor);
        this.innerBgPaint.setAntiAlias(this.antiAlias);
        this.innerBgPaint.setStyle(Paint.Style.STROKE);
        this.innerBgPaint.setStrokeCap(Paint.Cap.ROUND);
        this.innerBgPaint.setStrokeWidth(this.strokeWidth);
        this.innerBgPaint.setColor(this.innerBgColor);
        applySkin();
    }

    /**
     * Default-argument bridge: bit 2 replaces attributeSet with null and bit 4 replaces the style
     * attribute with 0.
     */
    public /* synthetic */ Goal3ProgressBar(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override // android.view.View
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float size = h;
        // Only the height sizes the rings, as seven strokes plus four gaps, so the innermost
        // rectangle's side comes to two strokes. The rings occupy an h by h square at the
        // top-left, so a width smaller than the height clips them.
        this.strokeWidth = (size - (this.ringGap * 4)) / 7;
        float halfStroke = this.strokeWidth / 2;
        this.outerProgressPaint.setStrokeWidth(this.strokeWidth);
        this.outerBgPaint.setStrokeWidth(this.strokeWidth);
        this.middleProgressPaint.setStrokeWidth(this.strokeWidth);
        this.middleBgPaint.setStrokeWidth(this.strokeWidth);
        this.innerProgressPaint.setStrokeWidth(this.strokeWidth);
        this.innerBgPaint.setStrokeWidth(this.strokeWidth);
        // Example: h = 200 and ringGap = 12 give a stroke of about 21.71 and an outer square of
        // about (10.86, 10.86, 189.14, 189.14), inset by half a stroke.
        this.outerRect.set(halfStroke, halfStroke, size - halfStroke, size - halfStroke);
        this.middleRect.set(this.outerRect.left + this.strokeWidth + this.ringGap,
                this.outerRect.top + this.strokeWidth + this.ringGap,
                this.outerRect.right - this.strokeWidth - this.ringGap,
                this.outerRect.bottom - this.strokeWidth - this.ringGap);
        this.innerRect.set(this.middleRect.left + this.strokeWidth + this.ringGap,
                this.middleRect.top + this.strokeWidth + this.ringGap,
                this.middleRect.right - this.strokeWidth - this.ringGap,
                this.middleRect.bottom - this.strokeWidth - this.ringGap);
        // Runs after the rectangles are updated, so the redraw it requests uses the new layout.
        applySkin();
    }

    /**
     * Each ring draws its full background arc and then its progress arc from the same start. The
     * sweep is progress/100 * totalSweep; for example the initial 34 with 360 gives 122.4 degrees.
     */
    @Override // android.view.View
    public void onDraw(@NotNull Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        canvas.save();
        canvas.drawArc(this.outerRect, this.startAngle, this.totalSweep, false, this.outerBgPaint);
        this.sweepAngle = (this.outerProgress / this.outerMax) * this.totalSweep;
        canvas.drawArc(this.outerRect, this.startAngle, this.sweepAngle, false, this.outerProgressPaint);
        canvas.drawArc(this.middleRect, this.startAngle, this.totalSweep, false, this.middleBgPaint);
        this.sweepAngle = (this.middleProgress / this.middleMax) * this.totalSweep;
        canvas.drawArc(this.middleRect, this.startAngle, this.sweepAngle, false, this.middleProgressPaint);
        canvas.drawArc(this.innerRect, this.startAngle, this.totalSweep, false, this.innerBgPaint);
        this.sweepAngle = (this.innerProgress / this.innerMax) * this.totalSweep;
        canvas.drawArc(this.innerRect, this.startAngle, this.sweepAngle, false, this.innerProgressPaint);
    }

    /**
     * Converts value/max to a percentage, using 10000 as the divisor when max is 0, caps it at 100
     * and redraws. Zero is stored, so the ring can return to empty, and negative results are not
     * raised. Example: 750 of 1500 gives 50.
     */
    public final void setOuterProgress(int value, int max) {
        float progress = ((float) value / (max != 0 ? max : 10000)) * 100;
        if (progress > this.outerMax) {
            progress = this.outerMax;
        }
        this.outerProgress = progress;
        invalidate();
    }

    /**
     * Same conversion for the middle ring; for example 20000 with max 0 gives 200, which is capped
     * to 100.
     */
    public final void setMiddleProgress(int value, int max) {
        float progress = ((float) value / (max != 0 ? max : 10000)) * 100;
        if (progress > this.middleMax) {
            progress = this.middleMax;
        }
        this.middleProgress = progress;
        invalidate();
    }

    /**
     * Same conversion for the inner ring; for example 1 of 3 gives about 33.33.
     */
    public final void setInnerProgress(int value, int max) {
        float progress = ((float) value / (max != 0 ? max : 10000)) * 100;
        if (progress > this.innerMax) {
            progress = this.innerMax;
        }
        this.innerProgress = progress;
        invalidate();
    }
}
