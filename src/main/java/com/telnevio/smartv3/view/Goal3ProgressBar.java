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

import com.android.mltcode.paycertificationapi.DefaultArgsMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import com.android.mltcode.paycertificationapi.Nullable2;
import com.android.mltcode.paycertificationapi.OverloadConstructors;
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
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attr, R.styleable.GoalProgressBar);
        Intrinsics.checkNotNullExpressionValue(typedArrayObtainStyledAttributes, "obtainStyledAttributes(...)");
        this.antiAlias = typedArrayObtainStyledAttributes.getBoolean(0, true);
        this.outerProgressColor = typedArrayObtainStyledAttributes.getColor(10, 0);
        this.outerBgColor = typedArrayObtainStyledAttributes.getColor(9, 0);
        this.middleProgressColor = typedArrayObtainStyledAttributes.getColor(2, 0);
        this.middleBgColor = typedArrayObtainStyledAttributes.getColor(1, 0);
        this.innerProgressColor = typedArrayObtainStyledAttributes.getColor(5, 0);
        this.innerBgColor = typedArrayObtainStyledAttributes.getColor(4, 0);
        this.startAngle = typedArrayObtainStyledAttributes.getFloat(8, 0.0f);
        this.totalSweep = typedArrayObtainStyledAttributes.getFloat(12, 360.0f);
        typedArrayObtainStyledAttributes.recycle();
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

    @OverloadConstructors
    public Goal3ProgressBar(@NotNull Context context) {
        // Mask 6 defaults both attributeSet, to null, and the style attribute, to 0.
        this(context, null, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @OverloadConstructors
    public Goal3ProgressBar(@NotNull Context context, @Nullable2 AttributeSet attributeSet) {
        // Mask 4 defaults only the style attribute, to 0.
        this(context, attributeSet, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Every ring starts at 34 percent with a provisional 10 dp stroke. readAttributes runs after
     * the defaults are assigned, so the XML values override totalSweep, and before the paints copy
     * colours and anti-aliasing.
     */
    @OverloadConstructors
    public Goal3ProgressBar(@NotNull Context context, @Nullable2 AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
        this.sweepAngle = 50.0f;
        this.antiAlias = true;
        float fDp = dp(10);
        this.strokeWidth = fDp;
        this.ringGap = dp(4);
        Paint paint = new Paint();
        this.outerProgressPaint = paint;
        Paint paint2 = new Paint();
        this.outerBgPaint = paint2;
        Paint paint3 = new Paint();
        this.middleProgressPaint = paint3;
        Paint paint4 = new Paint();
        this.middleBgPaint = paint4;
        Paint paint5 = new Paint();
        this.innerProgressPaint = paint5;
        Paint paint6 = new Paint();
        this.innerBgPaint = paint6;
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
        paint.setAntiAlias(this.antiAlias);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(fDp);
        paint.setColor(this.outerProgressColor);
        paint2.setAntiAlias(this.antiAlias);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeCap(Paint.Cap.ROUND);
        paint2.setStrokeWidth(fDp);
        paint2.setColor(this.outerBgColor);
        paint3.setAntiAlias(this.antiAlias);
        paint3.setStyle(Paint.Style.STROKE);
        paint3.setStrokeCap(Paint.Cap.ROUND);
        paint3.setStrokeWidth(fDp);
        paint3.setColor(this.middleProgressColor);
        paint4.setAntiAlias(this.antiAlias);
        paint4.setStyle(Paint.Style.STROKE);
        paint4.setStrokeCap(Paint.Cap.ROUND);
        paint4.setStrokeWidth(fDp);
        paint4.setColor(this.middleBgColor);
        paint5.setAntiAlias(this.antiAlias);
        paint5.setStyle(Paint.Style.STROKE);
        paint5.setStrokeCap(Paint.Cap.ROUND);
        paint5.setStrokeWidth(fDp);
        paint5.setColor(this.innerProgressColor);
        paint6.setAntiAlias(this.antiAlias);
        paint6.setStyle(Paint.Style.STROKE);
        Paint.Cap cap = Paint.Cap.ROUND;
        paint6.setStrokeCap(cap);
        paint6.setStrokeWidth(fDp);
        paint6.setColor(this.innerBgColor);
        applySkin();
    }

    /**
     * Default-argument bridge: bit 2 replaces attributeSet with null and bit 4 replaces the style
     * attribute with 0.
     */
    public /* synthetic */ Goal3ProgressBar(Context context, AttributeSet attributeSet, int i, int i2, DefaultArgsMarker defaultArgsMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    @Override // android.view.View
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float f = h;
        // Only the height sizes the rings, as seven strokes plus four gaps, so the innermost
        // rectangle's side comes to two strokes. The rings occupy an h by h square at the
        // top-left, so a width smaller than the height clips them.
        float f2 = (f - (this.ringGap * 4)) / 7;
        this.strokeWidth = f2;
        float f3 = 2;
        float f4 = f2 / f3;
        this.outerProgressPaint.setStrokeWidth(f2);
        this.outerBgPaint.setStrokeWidth(this.strokeWidth);
        this.middleProgressPaint.setStrokeWidth(this.strokeWidth);
        this.middleBgPaint.setStrokeWidth(this.strokeWidth);
        this.innerProgressPaint.setStrokeWidth(this.strokeWidth);
        this.innerBgPaint.setStrokeWidth(this.strokeWidth);
        // Example: h = 200 and ringGap = 12 give a stroke of about 21.71 and an outer square of
        // about (10.86, 10.86, 189.14, 189.14), inset by half a stroke.
        this.outerRect.set(f4, f4, f - f4, f - f4);
        RectF rectF = this.middleRect;
        RectF rectF2 = this.outerRect;
        float f5 = rectF2.left;
        float f6 = this.strokeWidth;
        float f7 = this.ringGap;
        rectF.set(f5 + f6 + f7, rectF2.top + f6 + f7, rectF2.right - f6 - f7, rectF2.bottom - f6 - f7);
        RectF rectF3 = this.innerRect;
        RectF rectF4 = this.middleRect;
        float f8 = rectF4.left;
        float f9 = this.strokeWidth;
        float f10 = this.ringGap;
        rectF3.set(f8 + f9 + f10, rectF4.top + f9 + f10, rectF4.right - f9 - f10, rectF4.bottom - f9 - f10);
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
        float f = ((float) value / (max != 0 ? max : 10000)) * 100;
        float f2 = this.outerMax;
        if (f > f2) {
            f = f2;
        }
        this.outerProgress = f;
        invalidate();
    }

    /**
     * Same conversion for the middle ring; for example 20000 with max 0 gives 200, which is capped
     * to 100.
     */
    public final void setMiddleProgress(int value, int max) {
        float f = ((float) value / (max != 0 ? max : 10000)) * 100;
        float f2 = this.middleMax;
        if (f > f2) {
            f = f2;
        }
        this.middleProgress = f;
        invalidate();
    }

    /**
     * Same conversion for the inner ring; for example 1 of 3 gives about 33.33.
     */
    public final void setInnerProgress(int value, int max) {
        float f = ((float) value / (max != 0 ? max : 10000)) * 100;
        float f2 = this.innerMax;
        if (f > f2) {
            f = f2;
        }
        this.innerProgress = f;
        invalidate();
    }
}
