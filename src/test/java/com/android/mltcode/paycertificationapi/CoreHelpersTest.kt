package com.android.mltcode.paycertificationapi

import java.awt.event.ActionEvent
import java.io.ByteArrayOutputStream
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class CoreHelpersTest {

    class Listener {
        val received = mutableListOf<Any>()

        @Subscribe(tag = EventNames.HEART_RATE_CHANGE)
        fun onHeartRate(data: Any) {
            received.add(data)
        }
    }

    @Test
    fun postedEventReachesSubscriberAndStickyReachesLaterOne() {
        val early = Listener()
        EventBusHub.getInstance().register(early)
        EventNames.postEvent(EventNames.HEART_RATE_CHANGE)
        EventNames.postEvent(EventNames.SLEEP_CHANGE, "ignored")
        assertEquals(listOf(EventNames.DEFAULT_DATA), early.received)
        EventBusHub.getInstance().unregister(early)

        EventNames.postStickyEvent(EventNames.HEART_RATE_CHANGE, 72)
        val late = Listener()
        EventBusHub.getInstance().register(late)
        assertEquals(listOf<Any>(72), late.received)
        EventBusHub.getInstance().unregister(late)
        assertEquals(1, early.received.size)
    }

    @Test
    fun lazyValueIsComputedOnceForAllCallers() {
        val calls = AtomicInteger()
        val lazy = object : LazyInitializer<String>() {
            override fun initialize(): String = "value-" + calls.incrementAndGet()
        }
        val pool = Executors.newFixedThreadPool(4)
        val results = (1..8).map { pool.submit<String> { lazy.get() } }.map { it.get() }
        pool.shutdown()
        assertEquals(setOf("value-1"), results.toSet())
        assertEquals(1, calls.get())
    }

    @Test
    fun controlMessageFlagsTrustAndHeaderWriterPutsLengthAtOffsetThree() {
        assertArrayEquals(byteArrayOf(1, 0), ControlMessage(true).buffer)
        assertArrayEquals(byteArrayOf(0, 0), ControlMessage(false).buffer)

        val writer = HeaderWriter(EncoderContext(64))
        val buf = ByteArray(6)
        writer.putLength(buf, 0x0102)
        assertArrayEquals(byteArrayOf(0, 0, 0, 1, 2, 0), buf)
        val out = ByteArrayOutputStream()
        writer.writeHeader(out)
        assertArrayEquals(byteArrayOf(1), out.toByteArray())
        assertEquals(7, writer.type)
        assertTrue(writer.canWrite())
    }

    @Test
    fun actionClearsAndHidesPopup() {
        val dialog = PopupDialog()
        val field = PopupDialog.getTextField(dialog)
        field.text = "typed"
        assertTrue(dialog.isVisible)
        ClearAndHideListener(dialog).actionPerformed(ActionEvent(dialog, ActionEvent.ACTION_PERFORMED, "close"))
        assertFalse(dialog.isVisible)
        assertEquals("", field.text)
    }

    @Test
    fun rowItemsCompareCopyAndPrintByValue() {
        val item = ListItem("Title", "Body")
        assertEquals(ListItem("Title", "Body"), item)
        assertEquals(item.hashCode(), ListItem("Title", "Body").hashCode())
        assertEquals(ListItem("Title", "New"), ListItem.`copy$default`(item, "x", "New", 1, null))
        assertEquals("Item(title=Title, content=Body)", item.toString())

        val choice = SingleChoiceItem(4, 9)
        assertEquals(SingleChoiceItem(4, 5), SingleChoiceItem.`copy$default`(choice, 0, 5, 1, null))
        assertNotEquals(choice, SingleChoiceItem(9, 4))
    }

    @Test
    fun bodyCompositionReportComparesCopiesAndPrintsByValue() {
        val report = report(weight = 70.0)
        assertEquals(report(weight = 70.0), report)
        assertEquals(report(weight = 70.0).hashCode(), report.hashCode())
        assertNotEquals(report(weight = 71.0), report)
        val copy = report.copy(
            report.ageOfBody, report.ageOfBodyRange, 25.0, report.bmiRange, report.bmiWHORange, report.bmr,
            report.bmrRange, report.bodyShape, report.desirableWeight, report.deviceInfo, report.fatFreeBodyWeight,
            report.fatToControl, report.heartRate, report.idealWeight, report.levelOfVisceralFat,
            report.levelOfVisceralFatRange, report.muscleToControl, report.obesityLevel, report.obesityLevelList,
            report.rValue, report.rateOfBurnFat, report.ratioOfFat, report.ratioOfFatRange, report.ratioOfHipRange,
            report.ratioOfMuscle, report.ratioOfMuscleRange, report.ratioOfProtein, report.ratioOfProteinRange,
            report.ratioOfSkeletalMuscle, report.ratioOfSkeletalMuscleRange, report.ratioOfSubcutaneousFat,
            report.ratioOfSubcutaneousFatRange, report.ratioOfWater, report.ratioOfWaterRange, report.score,
            report.sn, report.stateOfNutrition, report.user, report.weight, report.weightOfBone,
            report.weightOfBoneRange, report.weightOfFat, report.weightOfFatRange, report.weightOfMuscle,
            report.weightOfMuscleRange, report.weightOfProtein, report.weightOfProteinRange,
            report.weightOfSkeletalMuscle, report.weightOfSkeletalMuscleRange, report.weightOfWater,
            report.weightOfWaterRange, report.weightRange, report.weightToControl, report.weightWHORange
        )
        assertEquals(25.0, copy.bmi, 0.0)
        assertNotEquals(report, copy)
        assertTrue(report.toString().contains("weight=70.0"))
        assertTrue(report.toString().contains("BurnFatRate[min=110, max=140]"))
    }

    private fun report(weight: Double): BodyCompositionDetails {
        val r = listOf(1.0, 2.0)
        return BodyCompositionDetails(
            30.0, r, 22.0, r, r, 1500.0, r, 5.0, 68.0, DeviceInfo("scale", "AA:BB"), 55.0,
            1.0, 70.0, 66.0, 4.0, r, 0.5, 1.0, r, 500.0, BurnFatRate(110, 140), 20.0, r, listOf<Any>(0.8), 40.0, r,
            18.0, r, 35.0, r, 15.0, r, 55.0, r, 85.0, "SN1", 4.0, UserInfo(175, 30, 1), weight, 3.0,
            r, 14.0, r, 50.0, r, 12.0, r, 30.0, r, 38.0, r, r, 0.0, r
        )
    }
}
