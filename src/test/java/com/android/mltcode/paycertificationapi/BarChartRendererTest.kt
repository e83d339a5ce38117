/*
 * Checks CustomInfoBarChartRender by drawing into a real 400×300 bitmap and reading its pixels
 * back. Each test uses render() to pick a render mode over one fixed viewport and transformer. It
 * then compares pixels at positions from cx and py against the colours it set. Before each further
 * draw the test repaints the canvas white, so any pixel a drawing leaves alone reads WHITE.
 */
package com.android.mltcode.paycertificationapi

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.github.mikephil.charting.data.BarEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * NATIVE graphics mode makes Canvas really rasterise into the Bitmap, and every pixel assertion
 * depends on that.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BarChartRendererTest {
    // Content 40..380 x 20..280 px; x from -0.5 to 4.5 (68 px a unit), y from 0 to yMax.
    private val port = ViewPortHandler(40f, 20f, 380f, 280f)
    private val bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)
    private val canvas = Canvas(bitmap).apply { drawColor(Color.WHITE) }

    /**
     * Bar centre in pixels is 40 + (x + 0.5) × 68, so cx(0) = 74 and cx(1) = 142.
     */
    private fun cx(x: Int) = 74 + 68 * x
    /**
     * The row for a value is 280 − value/yMax × 260, truncated: py(25f) = 215 and py(50f) = 150.
     */
    private fun py(value: Float, yMax: Float = 100f) = (280 - value / yMax * 260).toInt()
    private fun pixel(x: Int, y: Int) = bitmap.getPixel(x, y)

    private fun render(
        mode: Int,
        set: BarDataSet,
        yMax: Float = 100f,
        configure: CustomInfoBarChartRender.() -> Unit = {}
    ): CustomInfoBarChartRender {
        val model = BarChartModel(BarData(set), Transformer(port, -0.5f, 4.5f, 0f, yMax))
        return CustomInfoBarChartRender(ChartAnimator(), model, port).apply {
            setRenderMode(mode)
            setColors(intArrayOf(Color.RED, Color.BLUE))
            setTopColor(Color.GREEN)
            // Runs after the defaults, so a test can replace the colours (as the grouped test
            // does), and before initBuffers and drawData.
            configure()
            initBuffers()
            drawData(canvas)
        }
    }

    /**
     * Passes when red, green and blue each differ by less than 24, ignoring alpha, for antialiased
     * edges; a failure shows the actual colour in hex.
     */
    private fun assertNear(expected: Int, actual: Int) {
        val channels = listOf(Color::red, Color::green, Color::blue)
        assertTrue(Integer.toHexString(actual),
            channels.all { Math.abs(it(expected) - it(actual)) < 24 })
    }

    private fun plain(vararg ys: Float) =
        BarDataSet(ys.mapIndexed { i, y -> BarEntry(i.toFloat(), y) })

    @Test
    fun plainAndGradientBarsFillTheirRectangles() {
        render(0, plain(50f, 80f).apply { colors = mutableListOf(Color.MAGENTA) })
        assertEquals(Color.MAGENTA, pixel(cx(0), py(25f)))
        assertEquals(Color.MAGENTA, pixel(cx(1), py(75f)))
        assertEquals(Color.WHITE, pixel(cx(0), py(60f)))
        // x = 108 is cx(0) + 34, the unit boundary midway between the bars, so the bars must be
        // narrower than one unit.
        assertEquals(Color.WHITE, pixel(108, py(25f)))

        canvas.drawColor(Color.WHITE)
        render(1, plain(90f))
        // Both probes sit 25 px from the centre, so the gradient bar must be over 50 px wide.
        val nearTop = pixel(cx(0) - 25, py(88f))
        val nearBottom = pixel(cx(0) + 25, py(2f))
        assertTrue(Color.red(nearTop) > Color.blue(nearTop))
        assertTrue(Color.blue(nearBottom) > Color.red(nearBottom))
    }

    @Test
    fun capStylesDrawRingsAndStems() {
        render(2, plain(50f)) { setCircleRadius(16) }
        assertEquals(Color.RED, pixel(cx(0), py(50f)))
        // The probe 15 px right of the top centre falls on the 16 px ring, which is drawn in the
        // top colour.
        assertNear(Color.GREEN, pixel(cx(0) + 15, py(50f)))

        canvas.drawColor(Color.WHITE)
        render(3, plain(50f))
        // In mode 3 the cap is centred 10 px below the bar top: 150 + 10 = 160.
        val capCentre = py(50f) + 10
        assertEquals(Color.RED, pixel(cx(0), capCentre))
        assertEquals(Color.GREEN, pixel(cx(0) + 8, capCentre))
        assertEquals(Color.GREEN, pixel(cx(0), py(10f)))
        assertEquals(Color.WHITE, pixel(cx(0) + 10, py(10f)))
    }

    @Test
    fun groupedGradientStacksBarsFromTheBottom() {
        // Runs with border widths 0 and 1, and the same pixels must hold for both.
        for (border in listOf(0f, 1f)) {
            canvas.drawColor(Color.WHITE)
            render(4, plain(30f, 30f, 30f, 30f).apply { barBorderWidth = border }) {
                setGroupSize(2)
                setColors(intArrayOf(Color.RED, Color.RED, Color.BLUE, Color.BLUE))
            }
            // Row 279 is the last row inside the content, which ends at 280.
            assertEquals(Color.RED, pixel(cx(0), 279))
            assertEquals(Color.RED, pixel(cx(2), 279))
            assertEquals(Color.BLUE, pixel(cx(1), 281 - 260 - 2))
        }
    }

    @Test
    fun perEntryColoursFollowTheBarBeingDrawn() {
        val entries = listOf(
            BarEntry(0f, 60f, intArrayOf(Color.YELLOW, Color.YELLOW)),
            BarEntry(1f, 60f),
            BarEntry(2f, 60f, intArrayOf(Color.CYAN, Color.CYAN))
        )
        render(6, BarDataSet(entries))
        assertEquals(Color.YELLOW, pixel(cx(0), py(30f)))
        // The middle entry has no colour array, so it falls back to the first set colour, RED.
        assertEquals(Color.RED, pixel(cx(1), py(30f)))
        assertEquals(Color.CYAN, pixel(cx(2), py(30f)))

        canvas.drawColor(Color.WHITE)
        render(5, BarDataSet(entries)) { setXOffset(0f) }
        assertEquals(Color.YELLOW, pixel(cx(0), py(30f)))
        assertEquals(Color.CYAN, pixel(cx(2), py(30f)))

        // Scrolled so that the first bar is off the left edge: the others keep their own colours.
        canvas.drawColor(Color.WHITE)
        // An x range of 0.6 to 5.6 keeps 68 px a unit but puts x = 0 left of the content.
        val model = BarChartModel(BarData(BarDataSet(entries)),
            Transformer(port, 0.6f, 5.6f, 0f, 100f))
        CustomInfoBarChartRender(ChartAnimator(), model, port).apply {
            setRenderMode(6)
            setColors(intArrayOf(Color.RED, Color.BLUE))
            initBuffers()
            drawData(canvas)
        }
        // x = 2 lands at 40 + (2 − 0.6) × 68 = 135.2, truncated to 135.
        assertEquals(Color.CYAN, pixel(40 + (68 * 1.4f).toInt(), py(30f)))
    }

    @Test
    fun bloodGlucoseBarTakesTheColourOfEachBand() {
        val set = BarDataSet(listOf(BarEntry(0f, floatArrayOf(3f, 6f)),
            BarEntry(1f, floatArrayOf(5f, 2f))))
        // TRANSPARENT comes first, so entry 1's lower segment (0 to 5) is expected to read white
        // at value 4.
        set.colors = mutableListOf(Color.TRANSPARENT, Color.RED)
        render(7, set, yMax = 15f)
        val bands = com.telnevio.smartv3.model.bloodGlucoseSegments
        // Entry 0's upper segment spans 3 to 9 and is expected to change band colour at 3.5, 5.5
        // and 8.5; 9.5 lies above its total.
        assertEquals(bands[0].color, pixel(cx(0), py(3.5f, 15f)))
        assertEquals(bands[1].color, pixel(cx(0), py(5.5f, 15f)))
        assertEquals(bands[2].color, pixel(cx(0), py(8.5f, 15f)))
        assertEquals(Color.WHITE, pixel(cx(0), py(9.5f, 15f)))
        assertEquals(bands[1].color, pixel(cx(1), py(6f, 15f)))
        assertEquals(Color.WHITE, pixel(cx(1), py(4f, 15f)))
    }

    @Test
    fun highlightDrawsRingAtTheTopAndDottedLine() {
        val renderer = render(0, plain(50f, 70f)) {
            setHighlightColor(Color.BLACK)
        }
        renderer.drawHighlighted(canvas, arrayOf(Highlight(1f, 70f, 0, -1)))
        // The ring is centred 10 px below the content top (row 30), not at the bar top py(70f) =
        // 98. The point 7 px out is coloured, while the centre stays white.
        assertNotEquals(Color.WHITE, pixel(cx(1) + 7, 20 + 10))
        assertEquals(Color.WHITE, pixel(cx(1), 20 + 10))
        // Along x = cx(1) − 1, rows 40 and 43 are drawn but row 41 is not, so the line is dashed.
        assertNotEquals(Color.WHITE, pixel(cx(1) - 1, 20 + 20))
        assertEquals(Color.WHITE, pixel(cx(1) - 1, 20 + 21))
        assertNotEquals(Color.WHITE, pixel(cx(1) - 1, 20 + 23))
        assertEquals(Color.WHITE, pixel(cx(0) + 7, 20 + 10))
    }

    @Test
    fun valueLabelsFitOnlyWhenEntriesAreFewerThanMaxVisibleTimesZoom() {
        val set = plain(10f, 20f, 30f, 40f)
        val model = BarChartModel(BarData(set),
            Transformer(port, -0.5f, 4.5f, 0f, 100f)).apply { maxVisibleCount = 4 }
        val renderer = CustomInfoBarChartRender(ChartAnimator(), model, port)
        // Four entries do not fit at maxVisibleCount 4 and scale 1; at scaleX 2 they fit, matching
        // entries < maxVisibleCount × scaleX.
        assertFalse(renderer.isWithinMaxVisibleCount(model))
        // port is a field, and JUnit creates a fresh instance for each test, so this zoom stays
        // within this test.
        port.mScaleX = 2f
        assertTrue(renderer.isWithinMaxVisibleCount(model))
    }
}
