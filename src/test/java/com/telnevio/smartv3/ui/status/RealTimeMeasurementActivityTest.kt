/*
 * Robolectric tests for RealTimeMeasurementActivity. Each test starts the screen with a
 * measurement type in the "mArg1" extra. It then checks the REALTIME_MEASUREMENT requests recorded
 * in BleConnector.sent, the tv_info and tv_value texts and the latest dialog. BleConnector.watch
 * holds one reading per metric, and BleConnector.report plays the watch's replies into the screen.
 * Time moves through idle() on the paused main looper, except for one real sleep between two
 * reports.
 */
package com.telnevio.smartv3.ui.status

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.widget.TextView
import com.android.mltcode.paycertificationapi.EventNames
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.telnevio.smartv3.R
import com.telnevio.smartv3.model.AppUser
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.BleKeyFlag
import com.valrevia.smable3.component.BleConnector
import com.valrevia.smable3.entity.BleBloodOxygen
import com.valrevia.smable3.entity.BleBloodPressure
import com.valrevia.smable3.entity.BleDeviceInfo
import com.valrevia.smable3.entity.BleHeartRate
import com.valrevia.smable3.entity.BleRealTimeMeasurement
import com.valrevia.smable3.entity.BleTemperature
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RealTimeMeasurementActivityTest {

    /**
     * Advances the main looper's clock by ms and runs what falls due, so delays and timeouts pass
     * without real waiting.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * After setup() the 600 ms idle lets the screen's delayed start request go out; the last test
     * shows none is sent if the screen is left sooner.
     */
    private fun start(type: Int): ActivityController<RealTimeMeasurementActivity> {
        val intent = Intent().putExtra("mArg1", type)
        val controller =
            Robolectric.buildActivity(RealTimeMeasurementActivity::class.java, intent).setup()
        idle(600)
        return controller
    }

    private fun measurements() =
        BleConnector.sent.filter { it.key == BleKey.REALTIME_MEASUREMENT }.map { it.payload }

    private fun text(controller: ActivityController<*>, id: Int) =
        controller.get().findViewById<TextView>(id).text.toString()

    private fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    @Before
    fun bindWatch() {
        // Rebinding and clearing sent keep a previous test's device and requests out of the
        // assertions.
        BleConnector.unbind()
        BleConnector.bind(BleDeviceInfo(mBleAddress = "AA:BB:CC:DD:EE:FF"))
        BleConnector.sent.clear()
        val now = System.currentTimeMillis()
        BleConnector.watch[BleKey.HEART_RATE] = listOf(BleHeartRate(now, 72))
        BleConnector.watch[BleKey.BLOOD_PRESSURE] = listOf(BleBloodPressure(now, 121, 79))
        BleConnector.watch[BleKey.BLOOD_OXYGEN] = listOf(BleBloodOxygen(now, 97))
        BleConnector.watch[BleKey.TEMPERATURE] = listOf(BleTemperature(now, 365))
    }

    @Test
    fun eachTypeMeasuresOnTheWatchAndShowsTheValue() {
        // With unit 1 stored for the user the test expects Fahrenheit: the temperature reading 365
        // shows as 97.7 with °F, matching 36.5 × 1.8 + 32.
        SPUtils.getInstance().put(AppUser::class.java.name,
            Gson().toJson(AppUser().apply { unit = 1 }))
        // Each case holds the type, the single start request expected (its flags pick the metric,
        // last field 2) and the value expected after the report, which copies the request with
        // mState 0.
        val cases = listOf(
            Triple(RealTimeMeasurementActivity.TYPE_HEARTRATE,
                BleRealTimeMeasurement(1, 0, 0, 0, 0, 2), "72"),
            Triple(RealTimeMeasurementActivity.TYPE_BLOOD_PRESSURE,
                BleRealTimeMeasurement(0, 0, 1, 0, 0, 2), "121/79"),
            Triple(RealTimeMeasurementActivity.TYPE_BLOOD_OXYGEN,
                BleRealTimeMeasurement(0, 1, 0, 0, 0, 2), "97"),
            Triple(RealTimeMeasurementActivity.TYPE_TEMPERATURE,
                BleRealTimeMeasurement(0, 0, 0, 0, 1, 2), "97.7")
        )
        for ((type, startRequest, shown) in cases) {
            BleConnector.sent.clear()
            val controller = start(type)
            assertEquals(listOf<Any?>(startRequest), measurements())
            assertEquals("Measuring…", text(controller, R.id.tv_info))
            BleConnector.report(BleKey.REALTIME_MEASUREMENT, startRequest.copy(mState = 0))
            // A short idle lets the screen handle the report before the views are read.
            idle(10)
            assertEquals(shown, text(controller, R.id.tv_value))
            assertEquals("Measured", text(controller, R.id.tv_info))
            assertTrue(latestDialog().isShowing)
            idle(3100)
            assertFalse(latestDialog().isShowing)
            // Leaving records a stop request, which the clear at the top of the loop drops before
            // the next case.
            controller.destroy()
        }
        val screen = start(RealTimeMeasurementActivity.TYPE_TEMPERATURE).get()
        assertEquals("°F", screen.findViewById<TextView>(R.id.tv_unit).text)
    }

    @Test
    fun timeoutShowsFailurePopupWithRetryAndLeavingAsksFirst() {
        val controller = start(RealTimeMeasurementActivity.TYPE_BLOOD_OXYGEN)
        // With no report, 40.1 s after the start is past the measurement's timeout, which shows
        // the failure text and popup.
        idle(40_100)
        assertEquals("Measurement failed", text(controller, R.id.tv_info))
        val failed = latestDialog()
        assertEquals("Measurement failed", failed.findViewById<TextView>(R.id.tv_title).text)
        // btn_right is the retry: it closes the popup and sends a second start request.
        failed.findViewById<TextView>(R.id.btn_right).performClick()
        assertFalse(failed.isShowing)
        assertEquals(2, measurements().size)
        assertEquals("Measuring…", text(controller, R.id.tv_info))

        // A report with last field 1 first leaves the screen measuring; the same report again,
        // after a real sleep of over a second, is expected to end the measurement as failed.
        BleConnector.report(BleKey.REALTIME_MEASUREMENT, BleRealTimeMeasurement(0, 1, 0, 0, 0, 1))
        assertEquals("Measuring…", text(controller, R.id.tv_info))
        Thread.sleep(1100)
        BleConnector.report(BleKey.REALTIME_MEASUREMENT, BleRealTimeMeasurement(0, 1, 0, 0, 0, 1))
        assertEquals("Measurement failed", text(controller, R.id.tv_info))
        latestDialog().findViewById<TextView>(R.id.btn_right).performClick()

        // Back does not finish the screen at once; it asks first, and only the prompt's btn_left
        // finishes it.
        controller.get().onKeyDown(KeyEvent.KEYCODE_BACK,
            KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        val hint = latestDialog()
        assertEquals("Leave the measurement?", hint.findViewById<TextView>(R.id.tv_title).text)
        assertFalse(controller.get().isFinishing)
        hint.findViewById<TextView>(R.id.btn_left).performClick()
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun leavingSendsTheStopRequest() {
        val controller = start(RealTimeMeasurementActivity.TYPE_BLOOD_PRESSURE)
        EventNames.postEvent(EventNames.TEMPERATURE_CHANGE)
        assertEquals("--", text(controller, R.id.tv_value))
        controller.pause().stop().destroy()
        // Leaving sends the stop request for the same metric, last field 1, with the UPDATE flag.
        assertEquals(BleRealTimeMeasurement(0, 0, 1, 0, 0, 1), measurements().last())
        assertEquals(BleKeyFlag.UPDATE, BleConnector.sent.last().flag)

        // Left before the delayed start: only the stop request goes out, and no timeout follows.
        BleConnector.sent.clear()
        val intent = Intent().putExtra("mArg1", RealTimeMeasurementActivity.TYPE_BLOOD_OXYGEN)
        Robolectric.buildActivity(RealTimeMeasurementActivity::class.java, intent).setup()
            .pause().stop().destroy()
        // 41 s runs past the timeout reached in the previous test, so a leftover start or timeout
        // would have shown up by now.
        idle(41_000)
        assertEquals(listOf<Any?>(BleRealTimeMeasurement(0, 1, 0, 0, 0, 1)), measurements())
    }
}
