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

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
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

    @Nullable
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

    @Nullable
    public Bitmap middleBitmap;

    @NotNull
    public final Paint middleProgressPaint;
    public int middleProgressColor;

    @NotNull
    public final RectF middleRect;
    public int outerBgColor;

    @NotNull
    public final Paint outerBgPaint;

    @Nullable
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
        TypedArray typedArray = context.obtainStyledAttributes(attr, R.styleable.GoalProgressBar);
        Intrinsics.checkNotNullExpressionValue(typedArray, "obtainStyledAttributes(...)");
        this.antiAlias = typedArray.getBoolean(R.styleable.GoalProgressBar_gpb_antiAlias, true);
        this.outerProgressColor = typedArray.getColor(R.styleable.GoalProgressBar_gpb_stepProgressColor, 0);
        this.outerBgColor = typedArray.getColor(R.styleable.GoalProgressBar_gpb_stepBgColor, 0);
        this.middleProgressColor = typedArray.getColor(R.styleable.GoalProgressBar_gpb_distanceProgressColor, 0);
        this.middleBgColor = typedArray.getColor(R.styleable.GoalProgressBar_gpb_distanceBgColor, 0);
        this.innerProgressColor = typedArray.getColor(R.styleable.GoalProgressBar_gpb_kcalProgressColor, 0);
        this.innerBgColor = typedArray.getColor(R.styleable.GoalProgressBar_gpb_kcalBgColor, 0);
        this.rotation = typedArray.getFloat(R.styleable.GoalProgressBar_gpb_sweepAngle, 0.0f);
        typedArray.recycle();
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
            Bitmap stepIcon = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_gpb_step);
            this.outerBitmap = Bitmap.createScaledBitmap(stepIcon, this.iconSize + SizeUtils.dp2px(1.0f),
                    this.iconSize + SizeUtils.dp2px(1.0f), true);
            Bitmap distanceIcon = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_gpb_dis);
            this.middleBitmap = Bitmap.createScaledBitmap(distanceIcon, this.iconSize, this.iconSize, true);
            Bitmap kcalIcon = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_gpb_kcal);
            this.innerBitmap = Bitmap.createScaledBitmap(kcalIcon, this.iconSize, this.iconSize, true);
        }
    }

    @JvmOverloads
    public Goal2ProgressBar(@NotNull Context context) {
        // Mask 6 sets both default bits, so attributeSet becomes null and the style attribute
        // becomes 0.
        this(context, null, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @JvmOverloads
    public Goal2ProgressBar(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        // Mask 4 defaults only the style attribute, to 0.
        this(context, attributeSet, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @JvmOverloads
    public Goal2ProgressBar(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Provisional 10 dp stroke; onMeasure replaces it with a value derived from the measured
        // height.
        this.strokeWidth = dp(10);
        this.ringGap = dp(4);
        this.iconSize = SizeUtils.dp2px(20.0f);
        this.bitmapPaint = new Paint();
        // Must run before the paints are configured, because each paint copies antiAlias and its
        // colour from the fields set here.
        readAttributes(context, attributeSet);
        this.outerProgressPaint = new Paint();
        this.outerBgPaint = new Paint();
        this.middleProgressPaint = new Paint();
        this.middleBgPaint = new Paint();
        this.innerProgressPaint = new Paint();
        this.innerBgPaint = new Paint();
        this.outerRect = new RectF();
        this.middleRect = new RectF();
        this.innerRect = new RectF();
        // Round caps extend each arc's ends by half a stroke, which the width chosen in onMeasure
        // allows for.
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
     * Default-argument bridge: bit 2 of the mask replaces attributeSet with null and bit 4
     * replaces the style attribute with 0.
     */
    public /* synthetic */ Goal2ProgressBar(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override // android.view.View
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float halfStroke = this.strokeWidth / 2;
        this.outerProgressPaint.setStrokeWidth(this.strokeWidth);
        this.outerBgPaint.setStrokeWidth(this.strokeWidth);
        this.middleProgressPaint.setStrokeWidth(this.strokeWidth);
        this.middleBgPaint.setStrokeWidth(this.strokeWidth);
        this.innerProgressPaint.setStrokeWidth(this.strokeWidth);
        this.innerBgPaint.setStrokeWidth(this.strokeWidth);
        // Outer square of side h, flush with the right edge and inset by half a stroke so the
        // stroke stays inside. Example: w = 109, h = 200, strokeWidth = 19 gives (-81.5, 9.5,
        // 99.5, 190.5). Its left part lies off-screen and only the right half is drawn.
        this.outerRect.set((w - h) + halfStroke, halfStroke, w - halfStroke, h - halfStroke);
        // Each smaller square is inset by one stroke plus ringGap, leaving exactly ringGap between
        // the stroke edges of neighbouring rings.
        this.middleRect.set(this.outerRect.left + this.strokeWidth + this.ringGap,
                this.outerRect.top + this.strokeWidth + this.ringGap,
                this.outerRect.right - this.strokeWidth - this.ringGap,
                this.outerRect.bottom - this.strokeWidth - this.ringGap);
        this.innerRect.set(this.middleRect.left + this.strokeWidth + this.ringGap,
                this.middleRect.top + this.strokeWidth + this.ringGap,
                this.middleRect.right - this.strokeWidth - this.ringGap,
                this.middleRect.bottom - this.strokeWidth - this.ringGap);
        // Icons track the stroke, for example 19 * 0.6 = 11.4, truncated to 11 px. The applySkin
        // call then rescales the bitmaps to that size.
        this.iconSize = (int) (this.strokeWidth * 0.6d);
        applySkin();
    }

    @Override // android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        // Stroke width follows from the height: four gaps plus eight stroke widths
        this.strokeWidth = (height - (this.ringGap * 4)) / 8;
        // Width is half the height plus half a stroke. This puts the circle centre strokeWidth/2
        // from the left, and the round caps at 12 and 6 o'clock reach back exactly to x = 0.
        // Example: h = 200 and ringGap = 12 give strokeWidth 19 and width 109.
        setMeasuredDimension((int) ((height + this.strokeWidth) / 2), height);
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
        float progress = ((float) value / (max != 0 ? max : 10000)) * 100;
        if (progress > this.middleMax) {
            progress = this.middleMax;
        }
        this.middleProgress = progress;
        invalidate();
    }

    /**
     * Same conversion for the inner ring; for example 3000 of 2000 gives 150, which is capped to
     * 100.
     */
    public final void setInnerProgress(int value, int max) {
        float progress = ((float) value / (max != 0 ? max : 10000)) * 100;
        if (progress > this.innerMax) {
            progress = this.innerMax;
        }
        this.innerProgress = progress;
        invalidate();
    }

    /**
     * Same rules for the outer ring: 0 of 5000 empties it, while 1 of 5000 stores 0.02.
     */
    public final void setOuterProgress(int value, int max) {
        float progress = ((float) value / (max != 0 ? max : 10000)) * 100;
        if (progress > this.outerMax) {
            progress = this.outerMax;
        }
        this.outerProgress = progress;
        invalidate();
    }
}
