/*
 * Draws three concentric half-rings, each a 180-degree background arc from the 12 o'clock position
 * with a progress arc over it, plus an icon at each ring's top end. onMeasure derives the stroke
 * width from the height and sizes the width to fit only the right half of the circle.
 * onSizeChanged pushes that width into the six paints, nests the three rectangles and resizes the
 * icons. applySkin decodes the icons and onDraw paints the arcs and then the icons. The setters
 * turn value/max into a capped percentage and trigger a redraw.
 */
package com.telnevio.smartv3.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.android.mltcode.paycertificationapi.DefaultArgsMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import com.android.mltcode.paycertificationapi.Nullable2;
import com.android.mltcode.paycertificationapi.OverloadConstructors;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.telnevio.smartv3.R;

import skin.support.widget.SkinCompatView;

public final class Goal2ProgressBar extends SkinCompatView {
    /**
     * Edge length in pixels used by applySkin to scale the icons. It starts at 20 dp and is reset
     * to 0.6 of the stroke width on each size change; a value of 0 or less skips rescaling.
     */
    public int iconSize;
    public boolean antiAlias = true;

    @NotNull
    public final Paint bitmapPaint;
    public int innerBgColor;

    @NotNull
    public final Paint innerBgPaint;

    @Nullable2
    public Bitmap innerBitmap;

    @NotNull
    public final Paint innerProgressPaint;
    public int innerProgressColor;

    @NotNull
    public final RectF innerRect;
    /**
     * Space between neighbouring rings' strokes. Each inner rectangle is inset by strokeWidth +
     * ringGap on every side, and onMeasure subtracts four gaps from the height.
     */
    public float ringGap;
    /**
     * Any positive value makes drawIcon rotate every icon by 90 degrees; the magnitude itself is
     * not used.
     */
    public float rotation;

    @NotNull
    public final Paint middleBgPaint;
    public int middleBgColor;

    @Nullable2
    public Bitmap middleBitmap;

    @NotNull
    public final Paint middleProgressPaint;
    public int middleProgressColor;

    @NotNull
    public final RectF middleRect;
    public int outerBgColor;

    @NotNull
    public final Paint outerBgPaint;

    @Nullable2
    public Bitmap outerBitmap;
    public int outerProgressColor;

    @NotNull
    public final Paint outerProgressPaint;

    @NotNull
    public final RectF outerRect;
    /**
     * Shared by all six paints. The constructor's 10 dp is replaced in onMeasure and copied into
     * the paints in onSizeChanged.
     */
    public float strokeWidth;
    public final float outerMax = 100.0f;
    /**
     * Progress is a percentage of the matching max, which the setters cap. The initial 1 draws a
     * short arc before any setter runs.
     */
    public float outerProgress = 1.0f;
    public final float middleMax = 100.0f;
    public float middleProgress = 1.0f;
    public final float innerMax = 100.0f;
    public float innerProgress = 1.0f;
    /**
     * Scratch value overwritten once per ring in onDraw; afterwards it holds the inner ring's
     * sweep.
     */
    public float sweepAngle = 50.0f;

    /**
     * Reads anti-aliasing, the six colours and the rotation flag from the GoalProgressBar
     * styleable. An absent colour becomes 0, absent anti-aliasing becomes true and an absent
     * rotation becomes 0.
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
        this.rotation = typedArrayObtainStyledAttributes.getFloat(12, 0.0f);
        typedArrayObtainStyledAttributes.recycle();
    }

    /**
     * Converts density-independent pixels to pixels through SizeUtils and widens the int result to
     * float.
     */
    private final float dp(int size) {
        return SizeUtils.dp2px(size);
    }

    /**
     * Decodes the three icon drawables again and scales them to the current iconSize; the outer
     * icon gets 1 dp more on each side. It runs at the end of the constructor and after every size
     * change, so the icons follow the current resources and stroke width.
     */
    @Override // skin.support.widget.SkinCompatView
    public void applySkin() {
        super.applySkin();
        invalidate();
        // createScaledBitmap rejects non-positive sizes, so a zero size keeps the previous
        // bitmaps.
        if (this.iconSize > 0) {
            Bitmap bitmapDecodeResource = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_gpb_step);
            int i = this.iconSize;
            this.outerBitmap = Bitmap.createScaledBitmap(bitmapDecodeResource, i + SizeUtils.dp2px(1.0f), i + SizeUtils.dp2px(1.0f), true);
            Bitmap bitmapDecodeResource2 = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_gpb_dis);
            int i2 = this.iconSize;
            this.middleBitmap = Bitmap.createScaledBitmap(bitmapDecodeResource2, i2, i2, true);
            Bitmap bitmapDecodeResource3 = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_gpb_kcal);
            int i3 = this.iconSize;
            this.innerBitmap = Bitmap.createScaledBitmap(bitmapDecodeResource3, i3, i3, true);
        }
    }

    @OverloadConstructors
    public Goal2ProgressBar(@NotNull Context context) {
        // Mask 6 sets both default bits, so attributeSet becomes null and the style attribute
        // becomes 0.
        this(context, null, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @OverloadConstructors
    public Goal2ProgressBar(@NotNull Context context, @Nullable2 AttributeSet attributeSet) {
        // Mask 4 defaults only the style attribute, to 0.
        this(context, attributeSet, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @OverloadConstructors
    public Goal2ProgressBar(@NotNull Context context, @Nullable2 AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
        // Provisional 10 dp stroke; onMeasure replaces it with a value derived from the measured
        // height.
        float fDp = dp(10);
        this.strokeWidth = fDp;
        this.ringGap = dp(4);
        this.iconSize = SizeUtils.dp2px(20.0f);
        this.bitmapPaint = new Paint();
        // Must run before the paints are configured, because each paint copies antiAlias and its
        // colour from the fields set here.
        readAttributes(context, attributeSet);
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
        // Round caps extend each arc's ends by half a stroke, which the width chosen in onMeasure
        // allows for.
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
     * Default-argument bridge: bit 2 of the mask replaces attributeSet with null and bit 4
     * replaces the style attribute with 0.
     */
    public /* synthetic */ Goal2ProgressBar(Context context, AttributeSet attributeSet, int i, int i2, DefaultArgsMarker defaultArgsMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    @Override // android.view.View
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float f = this.strokeWidth;
        float f2 = f / 2;
        this.outerProgressPaint.setStrokeWidth(f);
        this.outerBgPaint.setStrokeWidth(this.strokeWidth);
        this.middleProgressPaint.setStrokeWidth(this.strokeWidth);
        this.middleBgPaint.setStrokeWidth(this.strokeWidth);
        this.innerProgressPaint.setStrokeWidth(this.strokeWidth);
        this.innerBgPaint.setStrokeWidth(this.strokeWidth);
        // Outer square of side h, flush with the right edge and inset by half a stroke so the
        // stroke stays inside. Example: w = 109, h = 200, strokeWidth = 19 gives (-81.5, 9.5,
        // 99.5, 190.5). Its left part lies off-screen and only the right half is drawn.
        this.outerRect.set((w - h) + f2, f2, w - f2, h - f2);
        RectF rectF = this.middleRect;
        RectF rectF2 = this.outerRect;
        float f3 = rectF2.left;
        float f4 = this.strokeWidth;
        float f5 = this.ringGap;
        // Each smaller square is inset by one stroke plus ringGap, leaving exactly ringGap between
        // the stroke edges of neighbouring rings.
        rectF.set(f3 + f4 + f5, rectF2.top + f4 + f5, rectF2.right - f4 - f5, rectF2.bottom - f4 - f5);
        RectF rectF3 = this.innerRect;
        RectF rectF4 = this.middleRect;
        float f6 = rectF4.left;
        float f7 = this.strokeWidth;
        float f8 = this.ringGap;
        rectF3.set(f6 + f7 + f8, rectF4.top + f7 + f8, rectF4.right - f7 - f8, rectF4.bottom - f7 - f8);
        // Icons track the stroke, for example 19 * 0.6 = 11.4, truncated to 11 px. The applySkin
        // call then rescales the bitmaps to that size.
        this.iconSize = (int) (this.strokeWidth * 0.6d);
        applySkin();
    }

    @Override // android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        float f = height;
        // Stroke width follows from the height: four gaps plus eight stroke widths
        this.strokeWidth = (f - (this.ringGap * 4)) / 8;
        // Width is half the height plus half a stroke. This puts the circle centre strokeWidth/2
        // from the left, and the round caps at 12 and 6 o'clock reach back exactly to x = 0.
        // Example: h = 200 and ringGap = 12 give strokeWidth 19 and width 109.
        setMeasuredDimension((int) ((f + this.strokeWidth) / 2), height);
    }

    /**
     * Draws the bitmap with its top-left corner at (left, top); the parameters come top first, the
     * reverse of Canvas.drawBitmap. With a positive rotation, ImageUtils.rotate first turns the
     * bitmap 90 degrees.
     */
    public final void drawIcon(@NotNull Canvas canvas, @NotNull Bitmap bitmap, float top, float left) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(bitmap, "it");
        if (this.rotation > 0.0f) {
            canvas.drawBitmap(ImageUtils.rotate(bitmap, 90, bitmap.getWidth() / 2 + left, bitmap.getHeight() / 2 + top), left, top, this.bitmapPaint);
        } else {
            canvas.drawBitmap(bitmap, left, top, this.bitmapPaint);
        }
    }

    /**
     * For each ring, outer to inner, draws the background arc from 270 degrees clockwise through 3
     * o'clock to 6 o'clock, then the progress arc over it. The icons are drawn last so they lie
     * above every arc.
     */
    @Override // android.view.View
    public void onDraw(@NotNull Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        canvas.save();
        canvas.drawArc(this.outerRect, 270.0f, 180.0f, false, this.outerBgPaint);
        // Progress maps linearly onto the half circle; for example 50 of 100 gives 90 degrees,
        // ending at 3 o'clock.
        this.sweepAngle = (this.outerProgress / this.outerMax) * 180;
        canvas.drawArc(this.outerRect, 270.0f, this.sweepAngle, false, this.outerProgressPaint);
        canvas.drawArc(this.middleRect, 270.0f, 180.0f, false, this.middleBgPaint);
        this.sweepAngle = (this.middleProgress / this.middleMax) * 180;
        canvas.drawArc(this.middleRect, 270.0f, this.sweepAngle, false, this.middleProgressPaint);
        canvas.drawArc(this.innerRect, 270.0f, 180.0f, false, this.innerBgPaint);
        this.sweepAngle = (this.innerProgress / this.innerMax) * 180;
        canvas.drawArc(this.innerRect, 270.0f, this.sweepAngle, false, this.innerProgressPaint);
        Bitmap outerBitmap = this.outerBitmap;
        if (outerBitmap != null) {
            // Centres the icon on the arc's start point. At the measured width every rectangle's
            // left edge is negative, so width/2 - |left| equals the centre x: 90.5 - 81.5 = 9 in
            // the onSizeChanged example.
            drawIcon(canvas, outerBitmap, this.outerRect.top - outerBitmap.getHeight() / 2,
                    (this.outerRect.width() / 2) - Math.abs(this.outerRect.left) - outerBitmap.getWidth() / 2);
        }
        Bitmap middleBitmap = this.middleBitmap;
        if (middleBitmap != null) {
            drawIcon(canvas, middleBitmap, this.middleRect.top - middleBitmap.getHeight() / 2,
                    (this.middleRect.width() / 2) - Math.abs(this.middleRect.left) - middleBitmap.getWidth() / 2);
        }
        Bitmap innerBitmap = this.innerBitmap;
        if (innerBitmap != null) {
            drawIcon(canvas, innerBitmap, this.innerRect.top - innerBitmap.getHeight() / 2,
                    (this.innerRect.width() / 2) - Math.abs(this.innerRect.left) - innerBitmap.getWidth() / 2);
        }
    }

    /**
     * Converts value/max to a percentage, using 10000 as the divisor when max is 0, caps it at 100
     * and redraws. A result of 0 empties the ring, and negative results are stored as they are.
     * Example: 2500 with max 0 gives 25.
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
     * Same conversion for the inner ring; for example 3000 of 2000 gives 150, which is capped to
     * 100.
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

    /**
     * Same rules for the outer ring: 0 of 5000 empties it, while 1 of 5000 stores 0.02.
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
}
