/*
 * Robolectric tests for StatusActivity's summary card. Before each test the database gets readings
 * for every metric and the device is unbound. A test then binds a device whose data keys choose
 * the rows, opens the screen and reads the rows through the card's inner adapter. The tests cover
 * row order, values, units and click targets, and rebuilding on bind, unbind and change events.
 * They also check that a destroyed screen no longer reacts to events, and every opened screen is
 * listed so @After can destroy those still alive.
 */
package com.telnevio.smartv3.ui.status

import android.os.Looper
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.android.mltcode.paycertificationapi.EventNames
import com.android.mltcode.paycertificationapi.TimeHelper
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.telnevio.smartv3.R
import com.telnevio.smartv3.db.MyDb
import com.telnevio.smartv3.db.entity.BloodOxygen
import com.telnevio.smartv3.db.entity.BloodPressure
import com.telnevio.smartv3.db.entity.HeartRate
import com.telnevio.smartv3.db.entity.Hrv
import com.telnevio.smartv3.db.entity.Pressure
import com.telnevio.smartv3.db.entity.Sleep
import com.telnevio.smartv3.db.entity.Temperature
import com.telnevio.smartv3.db.entity.Weight
import com.telnevio.smartv3.model.AppUser
import com.telnevio.smartv3.model.StatusFragmentFunctionItemAdapterByFTWX
import com.telnevio.smartv3.util.TimePeriod
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.component.BleConnector
import com.valrevia.smable3.entity.BleDeviceInfo
import com.valrevia.smable3.entity.BleSleepQuality
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StatusActivityTest {
    private val hour = 3_600_000L
    /**
     * Listed in the same order as the rows the first test expects.
     */
    private val metrics = listOf(BleKey.PRESSURE, BleKey.WEIGHT, BleKey.BLOOD_OXYGEN, BleKey.HRV,
        BleKey.SLEEP, BleKey.TEMPERATURE, BleKey.BLOOD_PRESSURE, BleKey.HEART_RATE)

    @Before
    fun storeReadings() {
        BleConnector.unbind()
        val db = MyDb.mDatabase
        val now = System.currentTimeMillis()
        val today = TimeHelper.getRange(period = TimePeriod.DAY)[0]
        db.pressureDao().insert(listOf(Pressure(now, 31)))
        db.weightDao().insert(listOf(Weight(now, 70f)))
        db.bloodOxygenDao().insert(listOf(BloodOxygen(now, 98)))
        db.hrvDao().insert(listOf(Hrv(now, 45)))
        // Sleep records run from two hours before today to six hours after. Counting each record
        // up to the next gives 3 h + 3 h with value 2 = 360 min and 2 h with value 1 = 120 min,
        // 480 min in all: the sleep quality and the 8:0 the first test expects.
        db.sleepDao().insert(listOf(Sleep(today - 2 * hour, 2), Sleep(today + hour, 1),
            Sleep(today + 3 * hour, 2), Sleep(today + 6 * hour, 3)))
        db.temperatureDao().insert(listOf(Temperature(now, 366)))
        db.bloodPressureDao().insert(listOf(BloodPressure(now, 120, 80)))
        // Two heart rates: the later one, 75, is the value the rows are expected to show.
        db.heartRateDao().insert(listOf(HeartRate(now - 1000, 70), HeartRate(now, 75)))
        // Unit 1 and height 175 give the expected imperial values: 70 kg as 154.3 lb, BMI 70 /
        // 1.75² ≈ 22.9, and temperature 366 as 97.9, i.e. 36.6 × 1.8 + 32.
        SPUtils.getInstance().put(AppUser::class.java.name,
            Gson().toJson(AppUser().apply { unit = 1; height = 175f }))
    }

    private val screens = mutableListOf<ActivityController<StatusActivity>>()

    private fun open() =
        Robolectric.buildActivity(StatusActivity::class.java).setup().also { screens.add(it) }

    private fun bind(keys: List<BleKey>) =
        BleConnector.bind(BleDeviceInfo(mDataKeys = keys.map { it.name }))

    /**
     * Skips screens a test has already destroyed itself.
     */
    @After
    fun closeScreens() = screens.filterNot { it.get().isDestroyed }.forEach { it.destroy() }

    /**
     * Idles first so posted rebuilds have landed, then takes the card as rvStatus's first child.
     * It creates and binds one holder per adapter position directly, so every row is bound whether
     * or not it has been laid out.
     */
    private fun rows(
        activity: StatusActivity
    ): List<StatusFragmentFunctionItemAdapterByFTWX.Holder> {
        shadowOf(Looper.getMainLooper()).idle()
        val card = activity.rvStatus.getChildAt(0)
        val rv = card.findViewById<RecyclerView>(R.id.rv)
        @Suppress("UNCHECKED_CAST")
        val adapter = rv.adapter as StatusFragmentFunctionItemAdapterByFTWX
        return (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(FrameLayout(activity), 0)
                .also { adapter.bindViewHolder(it, position) }
        }
    }

    @Test
    fun cardShowsTodaysLatestValueOfEachEnabledMetricAndOpensItsScreen() {
        // SLEEP_QUALITY adds no row of its own, giving eight rows for nine keys, but makes the
        // screen send a sleep quality request.
        bind(metrics + BleKey.SLEEP_QUALITY)
        val activity = open().get()
        val rows = rows(activity)
        assertEquals(
            listOf("Stress", "Weight", "Blood oxygen", "HRV", "Sleep", "Temperature",
                "Blood pressure", "Heart rate"),
            rows.map { it.title.text.toString() })
        assertEquals(listOf("31", "154.3", "98", "45", "8:0", "97.9", "120/80", "75"),
            rows.map { it.value.text.toString() })
        assertEquals(listOf("", "lb", "%", "ms", "h   min", "°F", "mmHg", "bpm"),
            rows.map { it.unit.text.toString() })
        assertEquals("BMI: 22.9", rows[1].bmi.text.toString())
        assertEquals(BleSleepQuality(360, 120, 480),
            BleConnector.sent.last { it.key == BleKey.SLEEP_QUALITY }.payload)

        // Row clicks open the matching detail screen, checked here for heart rate and sleep.
        rows[7].itemView.performClick()
        assertEquals(HeartRateActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)
        rows[4].itemView.performClick()
        assertEquals(SleepActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun bindingAndPostedChangesRebuildTheRows() {
        val activity = open().get()
        assertEquals(0, rows(activity).size)
        bind(listOf(BleKey.WEIGHT, BleKey.HEART_RATE))
        assertEquals(listOf("154.3", "75"), rows(activity).map { it.value.text.toString() })
        // The newer heart rate alone doesn't change the row; only after the change event is posted
        // does it show 88.
        MyDb.mDatabase.heartRateDao().insert(listOf(HeartRate(System.currentTimeMillis() + 1, 88)))
        assertEquals("75", rows(activity)[1].value.text.toString())
        EventNames.postEvent(EventNames.HEART_RATE_CHANGE)
        assertEquals("88", rows(activity)[1].value.text.toString())
        BleConnector.unbind()
        assertEquals(0, rows(activity).size)
    }

    @Test
    fun aClosedScreensCardLeavesTheBus() {
        bind(listOf(BleKey.SLEEP, BleKey.SLEEP_QUALITY))
        // Of two screens opened, the first is destroyed at once, so the single sleep quality
        // request per change comes from the live screen; once that one is destroyed too, none
        // follows.
        open().destroy()
        val screen = open()
        fun sleepQualitySentOnAHeartRateChange(): Int {
            BleConnector.sent.clear()
            EventNames.postEvent(EventNames.HEART_RATE_CHANGE)
            shadowOf(Looper.getMainLooper()).idle()
            return BleConnector.sent.count { it.key == BleKey.SLEEP_QUALITY }
        }
        assertEquals(1, sleepQualitySentOnAHeartRateChange())
        screen.destroy()
        assertEquals(0, sleepQualitySentOnAHeartRateChange())
    }
}
