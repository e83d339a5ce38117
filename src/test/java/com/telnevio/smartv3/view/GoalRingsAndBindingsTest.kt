/*
 * Robolectric tests for the goal ring views and the view binding classes. ArcCanvas records each
 * drawArc call's angles, colour and oval. With it the ring tests lay a bar out at a fixed height,
 * set its three progresses and compare what draw produced with the expected sweeps and sizes. The
 * binding tests load binding classes by name and drive inflate and bind through reflection, then
 * check the error raised for a layout missing a view.
 */
package com.telnevio.smartv3.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import com.telnevio.smartv3.R
import com.telnevio.smartv3.databinding.ActivityServerSelectBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GoalRingsAndBindingsTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /** Records the arcs drawn: start, sweep and paint colour. */
    private class ArcCanvas : Canvas() {
        val arcs = mutableListOf<Triple<Float, Float, Int>>()
        val rects = mutableListOf<RectF>()
        override fun drawArc(
            oval: RectF,
            startAngle: Float,
            sweepAngle: Float,
            useCenter: Boolean,
            paint: Paint
        ) {
            arcs.add(Triple(startAngle, sweepAngle, paint.color))
            // Stores a copy, so each entry keeps the oval as it was at that call even if the
            // caller reuses the object.
            rects.add(RectF(oval))
        }
    }

    private fun attrs(vararg pairs: Pair<Int, String>) =
        Robolectric.buildAttributeSet()
            .apply { pairs.forEach { addAttribute(it.first, it.second) } }
            .build()

    /**
     * Width is capped at 400 so the view chooses it; height is fixed exactly.
     */
    private fun View.layoutAtHeight(height: Int) {
        measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        layout(0, 0, measuredWidth, measuredHeight)
    }

    @Test
    fun goal2DrawsHalfRingsFromItsHeightWithIcons() {
        val bar = Goal2ProgressBar(context,
            attrs(R.attr.gpb_stepProgressColor to "#ff0000", R.attr.gpb_stepBgColor to "#00ff00",
            R.attr.gpb_kcalProgressColor to "#0000ff"))
        bar.layoutAtHeight(200)
        // Eight strokes plus four gaps fill the height; the half ring is as wide as half the
        // height plus half a stroke, and the inner oval spans three strokes.
        val stroke = (200 - bar.ringGap * 4) / 8
        assertEquals(stroke, bar.strokeWidth, 0.001f)
        assertEquals(((200 + stroke) / 2).toInt(), bar.measuredWidth)
        assertEquals(3 * stroke, bar.innerRect.height(), 0.01f)

        bar.setOuterProgress(3000, 2000)
        bar.setMiddleProgress(2500, 0)
        bar.setInnerProgress(1, 4)
        val canvas = ArcCanvas()
        bar.draw(canvas)
        // Each ring draws its background, then its progress, outer ring first. Outer 3000 of 2000
        // is held at the full 180° half ring, inner 1 of 4 sweeps 180 / 4 = 45°, and rings without
        // a colour attribute draw with colour 0.
        assertEquals(listOf(
            Triple(270f, 180f, Color.GREEN), Triple(270f, 180f, Color.RED),
            Triple(270f, 180f, 0), Triple(270f, 45f, 0),
            Triple(270f, 180f, 0), Triple(270f, 45f, Color.BLUE)
        ), canvas.arcs)
        bar.setOuterProgress(0, 2000)
        val reset = ArcCanvas()
        bar.draw(reset)
        assertEquals(Triple(270f, 0f, Color.RED), reset.arcs[1])
        assertEquals(bar.iconSize + 1, bar.outerBitmap!!.width)
        assertEquals(bar.iconSize, bar.innerBitmap!!.height)
        assertEquals((stroke * 0.6).toInt(), bar.iconSize)
    }

    @Test
    fun goal3DrawsRingsWithAnglesFromAttributes() {
        val bar = Goal3ProgressBar(context,
            attrs(R.attr.gpb_startAngle to "90", R.attr.gpb_sweepAngle to "270",
            R.attr.gpb_distanceProgressColor to "#ff0000"))
        bar.layoutAtHeight(200)
        bar.setOuterProgress(750, 1500)
        bar.setMiddleProgress(20000, 0)
        bar.setInnerProgress(0, 10)
        val canvas = ArcCanvas()
        bar.draw(canvas)
        // Angles come from the attributes. 750 of 1500 sweeps half of 270 = 135°, 20000 with goal
        // 0 the full 270° and 0 of 10 nothing; the distance colour lands on the middle ring's
        // progress arc.
        assertEquals(listOf(90f, 270f, 90f, 135f, 90f, 270f, 90f, 270f, 90f, 270f, 90f, 0f),
            canvas.arcs.flatMap { listOf(it.first, it.second) })
        assertEquals(Color.RED, canvas.arcs[3].third)
        // Here seven strokes plus four gaps fill the height; the outer oval is inset half a stroke
        // on each side, giving 200 − s, and the innermost oval is 2s wide.
        val s = (200 - bar.ringGap * 4) / 7
        assertEquals(200 - s, canvas.rects[0].width(), 0.01f)
        assertEquals(2 * s, canvas.rects[4].width(), 0.01f)
    }

    @Test
    fun everyBindingInflatesAndBindsItsViews() {
        val names = listOf(
            "ActivityScheduleEdit", "ActivitySedentarinessSettings", "ActivityServerSelect",
            "ActivityTouchSettings", "ActivityTranslateSessionList", "ActivityUserInfo",
            "ActivityWashSettings", "ActivityWatchfaceVideo", "AiCoachPersonalInformation",
            "AiItemTop", "DeviceItemEarPhone"
        )
        val inflater = LayoutInflater.from(context)
        for (name in names) {
            // For each name the test calls the static inflate(LayoutInflater) and expects every
            // public field to be non-null, then expects bind on the same root to give a binding
            // with that root.
            val cls = Class.forName("com.telnevio.smartv3.databinding.${name}Binding")
            val inflate = cls.getMethod("inflate", LayoutInflater::class.java)
            val binding = inflate.invoke(null, inflater) as ViewBinding
            for (field in cls.fields) {
                assertNotNull("$name.${field.name}", field.get(binding))
            }
            val bind = cls.getMethod("bind", View::class.java)
            val again = bind.invoke(null, binding.root) as ViewBinding
            assertTrue(again.root === binding.root)
        }
        val parent = LinearLayout(context)
        // With attachToParent true the inflated root is added to the parent.
        ActivityServerSelectBinding.inflate(inflater, parent, true)
        assertEquals(1, parent.childCount)
    }

    @Test
    fun bindingOfLayoutMissingAViewNamesTheId() {
        val root = LinearLayout(context)
        root.addView(ImageButton(context).apply { id = R.id.server_select_img_button })
        try {
            // Only the image button is present, so bind is expected to throw a
            // NullPointerException naming server_select_tv in package:id/name form.
            ActivityServerSelectBinding.bind(root)
            fail()
        } catch (e: NullPointerException) {
            assertEquals("Missing required view with ID: com.telnevio.smartv3:id/server_select_tv",
                e.message)
        }
    }
}
